package app.util;

import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * The runtime's string helpers: emptiness, accent-free names, "%1" message patterns, splitting,
 * padding and the text forms of bytes.
 */
public final class StringUtils {

    /** compare flag: case is ignored. */
    public static final int IGNORE_CASE = 16;
    /** compare flag: accents are ignored. */
    public static final int IGNORE_ACCENTS = 4;

    private static final String REGEX_SPECIALS = "\\^$.|?*+()[]{}";
    private static final Pattern MARKS = Pattern.compile("\\p{M}+");

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The text without its accents ("é" gives "e"); case is kept. */
    public static String normalize(String s) {
        return s == null ? null : MARKS.matcher(Normalizer.normalize(s, Normalizer.Form.NFD)).replaceAll("");
    }

    public static String normalizeName(String s) {
        return normalize(s);
    }

    public static String stripAccents(String s) {
        return normalize(s);
    }

    /** The key form of a name: without accents, cut to maxLength characters when maxLength is positive. */
    public static String normalize(String s, int maxLength, int flags) {
        return truncate(normalize(s), maxLength, flags);
    }

    public static String fit(String s, int maxLength, int flags) {
        return normalize(s, maxLength, flags);
    }

    /** The first maxLength characters of s (all of it when maxLength is not positive or s is shorter). */
    public static String truncate(String s, int maxLength, int flags) {
        return s == null || maxLength <= 0 || s.length() <= maxLength ? s : s.substring(0, maxLength);
    }

    /** s without fromEnd characters at its end and fromStart characters at its start. */
    public static String strip(String s, int fromEnd, int fromStart) {
        return s.length() < fromEnd + fromStart ? "" : s.substring(fromStart, s.length() - fromEnd);
    }

    /** Every occurrence of find replaced (case-sensitive, the only mode the callers use: flags 0). */
    public static String replace(String s, String find, String replacement, int flags) {
        return s == null || isEmpty(find) ? s : s.replace(find, replacement);
    }

    /** The first occurrence of find at or after from replaced. */
    public static String replaceAt(String s, String find, String replacement, int from) {
        int i = s.indexOf(find, from);
        return i < 0 ? s : s.substring(0, i) + replacement + s.substring(i + find.length());
    }

    /** The pattern with each "%1".."%9" replaced by the matching parameter; other '%' are kept. */
    public static String format(String pattern, Object... params) {
        StringBuilder out = new StringBuilder(pattern.length());
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            int n = c == '%' && i + 1 < pattern.length() ? pattern.charAt(i + 1) - '0' : 0;
            if (n >= 1 && n <= params.length) {
                out.append(params[n - 1]);
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static String formatMessage(String pattern, Object... params) {
        return format(pattern, params);
    }

    public static String substitute(String pattern, Object... params) {
        return format(pattern, params);
    }

    public static String fillPlaceholder(String pattern, Object... params) {
        return format(pattern, params);
    }

    public static String replacePlaceholder(String pattern, Object... params) {
        return format(pattern, params);
    }

    /** The parts joined as text. */
    public static String concat(Object... parts) {
        return newBuilder(parts).toString();
    }

    /** A builder holding the parts, to append more. */
    public static StringBuilder newBuilder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /** A comma-separated list. */
    public static String[] split(String s) {
        return split(s, ",");
    }

    /** The pieces between separators, empty ones included; null gives none. */
    public static String[] split(String s, String separator) {
        if (s == null) {
            return new String[0];
        }
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = s.indexOf(separator); i >= 0; i = s.indexOf(separator, start)) {
            parts.add(s.substring(start, i));
            start = i + separator.length();
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    public static String normalizeNewlines(String s) {
        return s.replace("\r\n", "\n").replace('\r', '\n');
    }

    /** The lines, whatever their ends ("\r\n", "\r" or "\n"). */
    public static String[] splitLines(String s) {
        return split(normalizeNewlines(s), "\n");
    }

    /** Records of a tab-separated table: one per line ("\r\n"). */
    public static String[] splitRecords(String s) {
        return split(s, "\r\n");
    }

    /** Fields of one record: tab-separated. */
    public static String[] splitFields(String s) {
        return split(s, "\t");
    }

    /** Like compareTo, ignoring case with IGNORE_CASE and accents with IGNORE_ACCENTS. */
    public static int compare(String a, String b, int flags) {
        if ((flags & IGNORE_ACCENTS) != 0) {
            a = normalize(a);
            b = normalize(b);
        }
        return (flags & IGNORE_CASE) != 0 ? a.compareToIgnoreCase(b) : a.compareTo(b);
    }

    public static int compareNames(String a, String b, int flags) {
        return compare(a, b, flags);
    }

    public static String capitalize(String s) {
        return isEmpty(s) ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** s with fill repeated before it up to length characters. */
    public static String padLeft(String s, int length, String fill) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() + s.length() < length) {
            sb.append(fill);
        }
        return sb.append(s).toString();
    }

    /** s with fill repeated after it up to length characters. */
    public static String padRight(String s, int length, String fill) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < length) {
            sb.append(fill);
        }
        return sb.toString();
    }

    /** s as a literal inside a pattern; quoteAll gives one \Q..\E block instead of escaped characters. */
    public static String escapeRegex(String s, boolean quoteAll) {
        if (quoteAll) {
            return Pattern.quote(s);
        }
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (REGEX_SPECIALS.indexOf(c) >= 0) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** A file mask ('*' any text, '?' one character) as a pattern, over the whole name when whole is true. */
    public static String wildcardToRegex(String mask, boolean whole) {
        StringBuilder sb = new StringBuilder(whole ? "^" : "");
        for (char c : mask.toCharArray()) {
            sb.append(c == '*' ? ".*" : c == '?' ? "." : escapeRegex(String.valueOf(c), false));
        }
        return sb.append(whole ? "$" : "").toString();
    }

    /** Bytes as Base64 text bytes. */
    public static byte[] encodeBase64(byte[] bytes) {
        return Base64.getEncoder().encode(bytes);
    }

    public static byte[] decodeBase64(byte[] bytes) {
        return Base64.getMimeDecoder().decode(bytes);
    }

    public static byte[] encode(byte[] bytes) {
        return encodeBase64(bytes);
    }

    public static byte[] decode(byte[] bytes) {
        return decodeBase64(bytes);
    }

    /** A copy of the bytes, which the caller then owns. */
    public static byte[] toBytes(byte[] bytes) {
        return Arrays.copyOf(bytes, bytes.length);
    }

    public static byte[] convertBytes(byte[] bytes) {
        return toBytes(bytes);
    }

    /** The character's code in Windows-1252 (PDF WinAnsi), or -1 when it has none. */
    public static int encodeChar(char c) {
        CharsetEncoder encoder = java.nio.charset.Charset.forName("windows-1252").newEncoder();
        try {
            return encoder.encode(CharBuffer.wrap(new char[] {c})).get(0) & 0xFF;
        } catch (java.nio.charset.CharacterCodingException e) {
            return -1;
        }
    }

    /** A byte count with its unit: "512 o", "1,5 Ko", "2,25 Mo"... */
    public static String formatSize(double bytes, int flags) {
        String[] units = {"o", "Ko", "Mo", "Go", "To"};
        int unit = 0;
        while (Math.abs(bytes) >= 1024 && unit < units.length - 1) {
            bytes /= 1024;
            unit++;
        }
        String number = String.format(java.util.Locale.FRENCH, "%.2f", bytes).replaceAll(",?0+$", "");
        return number + " " + units[unit];
    }

    public static String formatNumber(long bytes, int flags) {
        return formatSize(bytes, flags);
    }

    public static boolean isSeparator(char c) {
        return Character.isWhitespace(c) || "(),;".indexOf(c) >= 0;
    }

    /** Index of the first separator character at or after from, or -1. */
    public static int indexOfSeparator(String s, int from) {
        for (int i = from; i < s.length(); i++) {
            if (isSeparator(s.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public static String trimSpaces(String s) {
        return s.trim();
    }

    public static boolean isDigits(String s) {
        return !isEmpty(s) && s.chars().allMatch(Character::isDigit);
    }

    /** A key without accents, with every character but letters, digits, '.' and '_' as '_'. */
    public static String sanitize(String s) {
        return normalize(s).replaceAll("[^A-Za-z0-9._]", "_");
    }

    public static String randomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append((char) ('a' + random.nextInt(26)));
        }
        return sb.toString();
    }

    /** The text as drawn on one line: line ends become spaces, tabs four spaces. */
    public static void convertForDisplay(String text, StringBuffer out) {
        out.append(text.replace("\r\n", " ").replace('\r', ' ').replace('\n', ' ').replace("\t", "    "));
    }
}
