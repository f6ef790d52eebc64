/*
 * Converts values between the WD runtime types (dates, times, date-times, durations, integers),
 * Java dates, fixed-width digit strings, byte arrays and display labels, all through static
 * helpers. Dates and times move as compact digit strings such as yyyyMMdd and yyyyMMddHHmmssSSS.
 * Per-thread SimpleDateFormat instances produce these strings, and regex or mask readers build
 * them back from text, filling missing fields with defaults. Day numbers count from the first day
 * of 1800, and dayNumberToDate and toDayNumber apply a shift before the Gregorian switch. The
 * tolerant parsers parseIntLoose, parseLongLoose and parseDoubleLoose read leading digits and
 * ignore the rest, and most field readers depend on them.
 */
package app.config;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;

import app.message.MessageBundles;
import app.types.DurationUnit;
import app.util.CalendarProvider;
import app.util.StringUtils;
import compat.NamedType;
import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static, so no instance is needed. The public static fields start null until
 * their getters, or parseXmlDuration for durationPattern, fill them on first use.
 */
public class ValueConverter {
    /**
     * Filled by getDatePattern on first use: three optional groups for year, month and day, with
     * optional '-' separators between them.
     */
    public static Pattern dateOnlyPattern;
    /**
     * Filled by getTimeOnlyPattern: optional hour, minute and second pairs and a fraction group of
     * zero to three digits.
     */
    public static Pattern timeOnlyPattern;
    /**
     * Filled by getDateTimePattern: the three date groups and the four time groups, joined by an
     * optional 'T' or whitespace, seven groups in all.
     */
    public static Pattern dateTimePattern;
    /**
     * Holds one SimpleDateFormat per thread, because a SimpleDateFormat keeps working state in its
     * fields and cannot be shared between threads.
     */
    public static ThreadLocal<SimpleDateFormat> timeFormats;
    /**
     * Per-thread holder for the yyyyMMdd formatter, filled by getCompactDateFormat.
     */
    public static ThreadLocal<SimpleDateFormat> compactDateFormats;
    /**
     * Per-thread holder for the yyyyMMddHHmmssSSS formatter, filled by getCompactDateTimeFormat
     * and borrowed with another zone by formatDateTimeWithZone.
     */
    public static ThreadLocal<SimpleDateFormat> compactDateTimeFormats;
    /**
     * Compiled on the first parseXmlDuration call. Groups 2, 4, 5, 6 and 7 hold days, hours,
     * minutes, seconds and the fraction, group 1 the overall sign and group 3 the whole time
     * section.
     */
    public static Pattern durationPattern;

    /**
     * Returns this thread's HHmmssSSS formatter, creating the ThreadLocal holder and then the
     * formatter on first use. The formatter keeps the default time zone it was built with.
     */
    public static SimpleDateFormat getTimeFormat() {
        if (timeFormats == null) {
            timeFormats = new ThreadLocal<>();
        }
        // get() is null the first time a given thread calls, so each thread builds and stores its
        // own formatter once and reuses it afterwards.
        SimpleDateFormat simpleDateFormat = timeFormats.get();
        if (simpleDateFormat == null) {
            SimpleDateFormat newFormat = new SimpleDateFormat("HHmmssSSS");
            timeFormats.set(newFormat);
            return newFormat;
        }
        return simpleDateFormat;
    }

    /**
     * Same lazy per-thread scheme as getTimeFormat, for the eight-digit yyyyMMdd form used by
     * formatCompactDate and, through it, formatDateByPart.
     */
    public static SimpleDateFormat getCompactDateFormat() {
        if (compactDateFormats == null) {
            compactDateFormats = new ThreadLocal<>();
        }
        SimpleDateFormat simpleDateFormat = compactDateFormats.get();
        if (simpleDateFormat == null) {
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyyMMdd");
            compactDateFormats.set(newFormat);
            return newFormat;
        }
        return simpleDateFormat;
    }

    /**
     * Same scheme for the seventeen-character yyyyMMddHHmmssSSS form. formatDateTimeWithZone may
     * set another zone on the returned instance for the length of one call.
     */
    public static SimpleDateFormat getCompactDateTimeFormat() {
        if (compactDateTimeFormats == null) {
            compactDateTimeFormats = new ThreadLocal<>();
        }
        SimpleDateFormat simpleDateFormat = compactDateTimeFormats.get();
        if (simpleDateFormat == null) {
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            compactDateTimeFormats.set(newFormat);
            return newFormat;
        }
        return simpleDateFormat;
    }

    /**
     * A null date gives eight zeros, so a missing date still has the width of a formatted yyyyMMdd
     * value.
     */
    public static final String formatCompactDate(Date date) {
        return date == null ? "00000000" : getCompactDateFormat().format(date);
    }

    /**
     * Day number 1 is the day set on the calendar just below. 0 and negative numbers count
     * backwards from it. MONTH is 0-based.
     */
    public static Date dayNumberToDate(int dayNumber) {
        // Number of days to subtract after the plain count when the result falls before the
        // Gregorian reform; it stays 0 otherwise.
        int julianShift;
        GregorianCalendar gregorianCalendar = CalendarProvider.newCalendar();
        // clear() drops the current time of day from the new calendar, so the date set next is
        // taken at midnight and unset fields keep their defaults.
        gregorianCalendar.clear();
        gregorianCalendar.set(1800, Calendar.JANUARY, 1);
        // Adding dayNumber - 1 makes day number 1 land on the start day itself. Day number 0 moves
        // one day back, and large values roll across months and years through Calendar.add.
        gregorianCalendar.add(Calendar.DAY_OF_MONTH, dayNumber - 1);
        // Dates before the Gregorian switch are shifted by the Julian calendar gap
        if (gregorianCalendar.get(Calendar.YEAR) < 1582 || (gregorianCalendar.get(Calendar.YEAR) == 1582 && gregorianCalendar.get(Calendar.MONTH) <= 10 && gregorianCalendar.get(Calendar.DAY_OF_MONTH) <= 4)) {
            // century counts hundreds of years from 1500 and truncates toward zero. Any year from
            // 1401 up to the switch gives 0, so julianShift is 10; year 1400 gives -1, so
            // julianShift is 10 - (-1 - 0) = 11.
            int century = (gregorianCalendar.get(Calendar.YEAR) - 1500) / 100;
            julianShift = 10 - (century - (century / 4));
        } else {
            julianShift = 0;
        }
        // Subtracting the shift moves the result back by the Julian gap; with julianShift 0 this
        // add changes nothing. getTime() then gives the instant of that midnight in the calendar's
        // zone.
        gregorianCalendar.add(Calendar.DAY_OF_MONTH, -julianShift);
        return gregorianCalendar.getTime();
    }

    /**
     * The cleared calendar starts at the epoch, and the duration is added to it as MILLISECOND.
     * Zero or negative durations go through a single pass, because the loop test
     * comes after the body.
     */
    public static Date durationToDate(long duration, boolean inMilliseconds) {
        // Needs a fresh calendar for each call, because the loop below adds to whatever the
        // calendar already holds.
        GregorianCalendar calendar = CalendarProvider.newCalendar();
        calendar.clear();
        // Added in steps that fit in an int; without milliseconds the value is in hundredths of a second
        do {
            int chunk;
            // Calendar.add takes an int, so a larger long is fed in pieces. For example,
            // 5,000,000,000 passes as 2,147,483,647, then 2,147,483,647 again, and then the
            // 705,032,706 left over.
            if (duration > Integer.MAX_VALUE) {
                duration -= Integer.MAX_VALUE;
                chunk = Integer.MAX_VALUE;
            } else {
                // This is the last or only piece, and clearing duration ends the loop. A negative
                // duration is always taken whole here, since it is never above Integer.MAX_VALUE.
                chunk = (int) duration;
                duration = 0L;
            }
            if (!inMilliseconds) {
                // Hundredths of a second are added as whole seconds and then the remaining milliseconds.
                calendar.add(Calendar.SECOND, chunk / 100);
                // Example: a chunk of 250 hundredths adds 2 seconds, then 50 × 10 = 500 ms. For
                // -250, Java's truncating division gives -2 seconds and -500 ms, so both parts
                // keep the sign.
                calendar.add(Calendar.MILLISECOND, (chunk % 100) * 10);
            } else {
                calendar.add(Calendar.MILLISECOND, chunk);
            }
        } while (duration > 0L);
        // The Date is the cleared calendar's epoch plus the whole duration, with the calendar's
        // zone deciding where that epoch lies.
        return calendar.getTime();
    }

    /**
     * Turns a day number into its yyyyMMdd text through dayNumberToDate and formatCompactDate,
     * then lets the first mask character pick a part. D, J, d or j give the two-digit day; M or m
     * the two-digit month; A, Y, a or y the four-digit year; any other character the WDDate's
     * getString(). A null or empty mask returns the whole yyyyMMdd text. Day number 1 with mask
     * "m" gives "01".
     */
    public static String formatDateByPart(int dayNumber, String mask) {
        String compactDate = formatCompactDate(dayNumberToDate(dayNumber));
        if (mask != null && !mask.equals("")) {
            // The compact text is wrapped in a WDDate so that its parts can be read back from
            // getLocalDate().
            WDDate date = new WDDate(compactDate);
            switch (mask.charAt(0)) {
                case 'D':
                case 'J':
                case 'd':
                case 'j':
                    return padWithZeros(date.getLocalDate().getDayOfMonth(), 2);
                case 'M':
                case 'm':
                    return padWithZeros(date.getLocalDate().getMonthValue(), 2);
                case 'A':
                case 'Y':
                case 'a':
                case 'y':
                    // The year case stores its result in compactDate and breaks out to the shared
                    // return, while the day and month cases return directly.
                    compactDate = padWithZeros(date.getLocalDate().getYear(), 4);
                    break;
                default:
                    return date.getString();
            }
        }
        return compactDate;
    }

    /**
     * Inverse of dayNumberToDate. month is 1-based here and made 0-based for Calendar.
     */
    public static final int toDayNumber(int year, int month, int day) {
        Calendar calendar = CalendarProvider.newCalendar();
        // Leap years are counted only up to previousYear, so the target year's own leap day is
        // covered by dayOfYear instead.
        int previousYear = year - 1;
        // Counts years divisible by 4 minus those divisible by 100, up to previousYear; the /400
        // term is added on the next line.
        int leapDays = previousYear / 4 - previousYear / 100;
        // Leap years counted from 1800
        int leapYears = previousYear / 400 + leapDays - 436;
        // Years since 1800 that were not leap years; added to leapYears they give year - 1800.
        int commonYears = year - 1800 - leapYears;
        calendar.clear();
        // Setting the fields after clear() keeps the current time out of the calendar, so
        // DAY_OF_YEAR depends only on the given date.
        calendar.set(year, month - 1, day);
        // DAY_OF_YEAR is 1 for the first day of a year, which makes the first day of 1800 come out
        // as day 1, as dayNumberToDate expects.
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int julianShift;
        // The shift is added here, where dayNumberToDate subtracts it. It applies only when three
        // conditions hold together: the year is at most 1582, the 1-based month at most 11 and the
        // day at most 4.
        if (year <= 1582 && month <= 11 && day <= 4) {
            // Same century arithmetic as dayNumberToDate, truncating toward zero.
            int century = (year - 1500) / 100;
            julianShift = 10 - (century - century / 4);
        } else {
            julianShift = 0;
        }
        // Worked example for year 1805, month 1, day 1: leapYears is 1 and commonYears is 4, so
        // the result is 4 × 365 + 1 × 366 + 1 = 1827. That is the day after the 1826 days from
        // 1800 to 1804.
        return commonYears * 365 + leapYears * 366 + dayOfYear + julianShift;
    }

    /**
     * Formats the date part as yyyy-MM-dd through java.time; the output is the same as
     * formatDateIso.
     */
    public static final String formatDate(WDDate date) {
        return date.getLocalDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    /**
     * Hours, minutes, seconds and milliseconds with ':' and '.' separators; the pattern is the
     * same as formatTimeWithMillis.
     */
    public static final String formatTimeFull(WDHeure time) {
        return time.getLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss.SSS"));
    }

    /**
     * Same yyyy-MM-dd form as formatDate.
     */
    public static final String formatDateIso(WDDate date) {
        return date.getLocalDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    /**
     * Day first, slash-separated: two-digit day, two-digit month, then the four-digit year.
     */
    public static final String formatDateSlashed(WDDate date) {
        return date.getLocalDate().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /**
     * Keeps the first six characters of the HHmmssSSS text and drops the milliseconds; a null time
     * gives six zeros of the same width.
     */
    public static final String formatTimeSixDigits(Date time) {
        return time == null ? "000000" : getTimeFormat().format(time).substring(0, 6);
    }

    /**
     * Full nine-character HHmmssSSS text from this thread's formatter; a null time gives nine
     * zeros.
     */
    public static final String formatTimeMillis(Date time) {
        return time == null ? "000000000" : getTimeFormat().format(time);
    }

    /**
     * Cuts the HHmmssSSS text from this thread's time formatter to eight characters; a null value
     * gives eight zeros.
     */
    public static final String formatDateCompact(Date time) {
        return time == null ? "00000000" : getTimeFormat().format(time).substring(0, 8);
    }

    /**
     * HH:mm:ss.SSS from the WDHeure's LocalTime, the same pattern as formatTimeFull.
     */
    public static final String formatTimeWithMillis(WDHeure time) {
        return time.getLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss.SSS"));
    }

    /**
     * Type codes passed to WDObjetFactory.creerValeurSimpleDepuisObjet match getTypeName: 24 date, 25 time, 26 date-time, 27
     * duration.
     */
    public static WDDuree toWDDuration(WDObjet value) {
        // Casts getValeur() when isDuree() reports a duration already; any other value is
        // converted by the factory. The cast relies on isDuree() meaning the value is a WDDuree.
        return value.getValeur().isDuree() ? (WDDuree) value.getValeur() : (WDDuree) WDObjetFactory.creerValeurSimpleDepuisObjet(27, value);
    }

    /**
     * Returns getValeur() cast to WDHeure when it is already a time, or else a time built by the
     * factory. When regionalFormat is set, l2() is called on that same object before it is
     * returned.
     */
    public static WDHeure toWDTime(WDObjet value, boolean regionalFormat) {
        WDHeure wDHeure = value.getValeur().isHeure() ? (WDHeure) value.getValeur() : (WDHeure) WDObjetFactory.creerValeurSimpleDepuisObjet(25, value);
        if (regionalFormat) {
            wDHeure.l2();
        }
        return wDHeure;
    }

    /**
     * Same scheme for dates: an existing date value is cast and returned, and any other goes
     * through the factory. When regionalFormat is set, u2(backslashes) is called on the result
     * first.
     */
    public static final WDDate toWDDate(WDObjet value, boolean regionalFormat, boolean backslashes) {
        WDDate wDDate = value.getValeur().isDate() ? (WDDate) value.getValeur() : (WDDate) WDObjetFactory.creerValeurSimpleDepuisObjet(24, value);
        if (regionalFormat) {
            wDDate.u2(backslashes);
        }
        return wDDate;
    }

    /**
     * Uses checkType to look for a WDDateHeure, instead of the isXxx tests in the sibling methods;
     * a null from checkType sends the value through the factory. When regionalFormat is set,
     * P2(backslashes) is called on the result.
     */
    public static final WDDateHeure toWDDateTime(WDObjet value, boolean regionalFormat, boolean backslashes) {
        WDDateHeure wDDateHeureCast = value.checkType(WDDateHeure.class);
        if (wDDateHeureCast == null) {
            wDDateHeureCast = (WDDateHeure) WDObjetFactory.creerValeurSimpleDepuisObjet(26, value);
        }
        if (regionalFormat) {
            wDDateHeureCast.P2(backslashes);
        }
        return wDDateHeureCast;
    }

    /**
     * Returns true for codes 16, 17, 19, 21, 22, 23 and 81, the same set that getTypeName labels
     * with the #CHAINE message. Every other code, negative ones included, gives false.
     */
    public static final boolean isDateTimeType(int type) {
        switch (type) {
            case 16:
            case 17:
            case 19:
            case 21:
            case 22:
            case 23:
            case 81:
                return true;
            default:
                return false;
        }
    }

    /**
     * Compiled once and kept in dateOnlyPattern. Every group and separator is optional, so the
     * pattern can match an empty run, and find() succeeds even on text with no digits.
     */
    public static Pattern getDatePattern() {
        if (dateOnlyPattern == null) {
            dateOnlyPattern = Pattern.compile("([0-9]{4})?-?([0-9]{2})?-?([0-9]{2})?");
        }
        return dateOnlyPattern;
    }

    /**
     * Same lazy caching for the time-only pattern: four groups for hour, minute, second and up to
     * three fraction digits, all of them allowed to be empty.
     */
    public static Pattern getTimeOnlyPattern() {
        if (timeOnlyPattern == null) {
            timeOnlyPattern = Pattern.compile("([0-9]{2})?:?([0-9]{2})?:?([0-9]{2})?.?([0-9]{0,3})");
        }
        return timeOnlyPattern;
    }

    /**
     * Seven groups: year, month, day, hour, minute, second and fraction. The date and time halves
     * may be joined by 'T' or by whitespace.
     */
    public static Pattern getDateTimePattern() {
        if (dateTimePattern == null) {
            dateTimePattern = Pattern.compile("([0-9]{4})?-?([0-9]{2})?-?([0-9]{2})?[T\\s]?([0-9]{2})?:?([0-9]{2})?:?([0-9]{2})?.?([0-9]{0,3})");
        }
        return dateTimePattern;
    }

    /**
     * Builds yyyyMMdd from the first match of the date pattern, defaulting a missing year to 1900
     * and a missing month or day to 01. Empty input returns "" and null returns eight zeros.
     * Because the pattern can match nothing, text like "abc" matches empty at position 0 and gives
     * "19000101".
     */
    public static final String toCompactDate(String dateTime) {
        if (dateTime != null) {
            if (dateTime.equals("")) {
                return "";
            }
            StringBuilder sb = new StringBuilder(8);
            Matcher isoMatcher = getDatePattern().matcher(dateTime);
            if (isoMatcher.find()) {
                // groupCount() is 3 for this pattern, so each of the three groups is read.
                int groupCount = isoMatcher.groupCount();
                for (int group = 1; group <= 3; group++) {
                    String tmpStr;
                    if (group <= groupCount) {
                        tmpStr = isoMatcher.group(group);
                    } else {
                        tmpStr = null;
                    }
                    // An optional group that took no part in the match returns null from group(),
                    // and both null and empty take the default.
                    if (tmpStr == null || tmpStr.equals("")) {
                        if (group == 1) {
                            sb.append("1900");
                        } else if (group == 2 || group == 3) {
                            sb.append("01");
                        }
                    } else {
                        sb.append(tmpStr);
                    }
                }
                return sb.toString();
            }
        }
        return "00000000";
    }

    /**
     * Builds HHmmssSSS from the time pattern, filling a missing hour, minute or second with 00 and
     * a missing fraction with 000. Empty input gives "" and null gives nine zeros. As in
     * toCompactDate, find() also succeeds with an empty match, so "abc" yields "000000000".
     */
    public static final String toCompactTime(String time) {
        if (time != null) {
            if (time.equals("")) {
                return "";
            }
            StringBuilder sb = new StringBuilder(9);
            Matcher isoMatcher = getTimeOnlyPattern().matcher(time);
            if (isoMatcher.find()) {
                int groupCount = isoMatcher.groupCount();
                for (int group = 1; group <= 4; group++) {
                    String tmpStr;
                    if (group <= groupCount) {
                        tmpStr = isoMatcher.group(group);
                    } else {
                        tmpStr = null;
                    }
                    // Group 4 can match zero digits and then returns "" rather than null, which is
                    // why the empty test sits beside the null test.
                    if (tmpStr != null && !tmpStr.equals("")) {
                        sb.append(tmpStr);
                    } else if (group == 1 || group == 2 || group == 3) {
                        sb.append("00");
                    } else if (group == 4) {
                        sb.append("000");
                    }
                }
                return sb.toString();
            }
        }
        return "000000000";
    }

    /**
     * Combines both sets of defaults into the seventeen-character yyyyMMddHHmmssSSS form: year
     * 1900, month and day 01, time pairs 00 and fraction 000. A date-only value keeps its date
     * digits and gets nine zeros for the time. Text with no leading digits gives
     * "19000101000000000".
     */
    public static final String toCompactDateTime(String dateTime) {
        if (dateTime != null) {
            if (dateTime.equals("")) {
                return "";
            }
            StringBuilder sb = new StringBuilder(17);
            Matcher isoMatcher = getDateTimePattern().matcher(dateTime);
            if (isoMatcher.find()) {
                int groupCount = isoMatcher.groupCount();
                for (int group = 1; group <= 7; group++) {
                    String tmpStr;
                    if (group <= groupCount) {
                        tmpStr = isoMatcher.group(group);
                    } else {
                        tmpStr = null;
                    }
                    if (tmpStr == null || tmpStr.equals("")) {
                        // Group 1 is the year, groups 2 and 3 are month and day, groups 4 to 6 are
                        // the time pairs and group 7 is the fraction. The default branch is never
                        // taken, since group runs from 1 to 7.
                        switch (group) {
                            case 1:
                                sb.append("1900");
                                break;
                            case 2:
                            case 3:
                                sb.append("01");
                                break;
                            case 4:
                            case 5:
                            case 6:
                                sb.append("00");
                                break;
                            case 7:
                                sb.append("000");
                                break;
                            default:
                                break;
                        }
                    } else {
                        sb.append(tmpStr);
                    }
                }
                return sb.toString();
            }
        }
        return "00000000000000000";
    }

    /**
     * Formats with whatever zone this thread's compact date-time formatter currently has.
     */
    public static final String formatDateTime(Date dateTime) {
        return ValueConverter.formatDateTimeWithZone(dateTime, null);
    }

    /**
     * Formats to yyyyMMddHHmmssSSS in the given zone, or in the formatter's own zone when timeZone
     * is null or has the same ID. A null date gives fourteen zeros, three characters fewer than a
     * formatted value.
     */
    public static String formatDateTimeWithZone(Date dateTime, TimeZone timeZone) {
        if (dateTime == null) {
            return "00000000000000";
        }
        DateFormat compactDateTimeFormat = getCompactDateTimeFormat();
        // Zones are compared by ID, so a matching zone skips the set-and-restore step.
        if (timeZone != null && !compactDateTimeFormat.getTimeZone().getID().equals(timeZone.getID())) {
            TimeZone previousTimeZone = compactDateTimeFormat.getTimeZone();
            try {
                compactDateTimeFormat.setTimeZone(timeZone);
                return compactDateTimeFormat.format(dateTime);
            } finally {
                // Restoring in finally puts this thread's shared formatter back in its previous
                // zone even if format throws. Later calls on the thread, formatDateTime included,
                // are then not left in the borrowed zone.
                compactDateTimeFormat.setTimeZone(previousTimeZone);
            }
        }
        return compactDateTimeFormat.format(dateTime);
    }

    /**
     * Keeps fourteen characters and so drops the milliseconds. The null result already has exactly
     * fourteen zeros, so the substring works for it too.
     */
    public static final String formatDateTimeSeconds(Date dateTime) {
        return ValueConverter.formatDateTimeWithZone(dateTime, null).substring(0, 14);
    }

    /**
     * Local date-time with a literal 'T' and milliseconds, but no zone or offset; the output is
     * the same as formatDateTimeIso.
     */
    public static final String formatIsoDateTime(WDDateHeure dateTime) {
        return dateTime.getLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
    }

    /**
     * The millisecond count is nanoseconds divided by 1,000,000 and padded to three digits. The
     * result adds ':' and the first two of those digits after HH:mm:ss, so 10:20:30.456 gives
     * "10:20:30:45".
     */
    public static final String formatIsoTime(WDHeure time) {
        String secondsStr = padWithZeros(time.getLocalTime().getNano() / 1000000, 3);
        int secondsMaxLength = Math.min(secondsStr.length(), 2);
        return new StringBuilder(11).append(time.getLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss"))).append(":").append(secondsStr.substring(0, secondsMaxLength)).toString();
    }

    /**
     * Same output as formatIsoDateTime.
     */
    public static final String formatDateTimeIso(WDDateHeure dateTime) {
        return dateTime.getLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
    }

    /**
     * Builds an XML-schema style duration from getDuree() read as milliseconds: whole days, then
     * hours modulo 24, and minutes and seconds modulo 60, with no months or years. For 90,061,001
     * ms this gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute, 90061 % 60 = 1 second and 1 ms,
     * so "P1DT1H1M1.001S".
     */
    public static final String formatXmlDuration(WDDuree duration) {
        StringBuilder builder = new StringBuilder("P");
        builder.append(duration.getDuree() / 86400000);
        builder.append("DT");
        builder.append(duration.getDuree() / 3600000 % 24);
        builder.append('H');
        builder.append(duration.getDuree() / 60000 % 60);
        builder.append('M');
        builder.append(duration.getDuree() / 1000 % 60);
        // Padding to three digits keeps leading zeros in the fraction, so 5 ms is written as .005
        // and not .5.
        int milliseconds = (int) (duration.getDuree() % 1000);
        if (milliseconds != 0) {
            builder.append('.');
            builder.append(padWithZeros(milliseconds, 3));
        }
        // 'S' closes the seconds field either way, so a zero duration gives "P0DT0H0M0S".
        return builder.append('S').toString();
    }

    /**
     * Left-pads the decimal text of number with '0' up to minimumDigits characters; text that is
     * already long enough is returned as it is. 7 with 3 digits gives "007", and 12345 with 2
     * gives "12345".
     */
    public static String padWithZeros(int number, int minimumDigits) {
        String numberStr = String.valueOf(number);
        if (numberStr.length() >= minimumDigits) {
            return numberStr;
        }
        StringBuilder result = new StringBuilder(minimumDigits);
        int missingDigits = minimumDigits - numberStr.length();
        for (int i = 0; i < missingDigits; i++) {
            result.append('0');
        }
        return result.append(numberStr).toString();
    }

    /**
     * Reads a duration by walking format and value from right to left together, so fields line up
     * from the end. HH, MM and SS take two characters. LLL, LL and L take milliseconds, hundredths
     * and tenths. J takes every digit to its left, and '+' reads a sign slot. Any other format
     * character skips one value character. The loop stops when either string runs out. An empty
     * format returns new WDDuree().
     */
    public static WDDuree parseDuration(String value, String format) {
        int formatLength = format.length();
        int valueLength = value.length();
        if (formatLength == 0) {
            return new WDDuree();
        }
        // The format and the value are both read from the end
        int formatIndex = formatLength - 1;
        // valueIndex moves on its own, because the J field can consume any number of digits, so
        // the two indexes do not stay a fixed distance apart.
        int valueIndex = valueLength - 1;
        int sign = 1;
        int days = 0;
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        int milliseconds = 0;
        while (formatIndex >= 0) {
            char formatChar = format.charAt(formatIndex);
            // Once value is used up, the remaining format characters are left unread and their
            // fields keep 0.
            if (valueIndex < 0) {
                break;
            }
            if (formatChar == '+') {
                // The indexOf test only checks whether the character at valueIndex is '-'; any
                // other character there leaves the sign positive.
                if (valueIndex >= 0 && value.indexOf('-', valueIndex) == valueIndex) {
                    sign = -1;
                }
                valueIndex--;
            } else if (formatChar == 'H') {
                // A pair "HH" ending at formatIndex reads the two value characters ending at
                // valueIndex. It then steps both indexes back by two and continues, skipping the
                // formatIndex-- at the bottom of the loop. Math.max keeps the start at 0, so a
                // value one character short yields a single digit.
                if (formatIndex >= 1 && format.indexOf("HH", formatIndex - 1) == formatIndex - 1) {
                    hours = parseIntLoose(value.substring(Math.max(0, valueIndex - 1), Math.min(valueLength, valueIndex + 1)));
                    valueIndex -= 2;
                    formatIndex -= 2;
                    continue;
                }
                // A lone H reads no field and only skips one value character.
                valueIndex--;
            } else if (formatChar == 'J') {
                StringBuilder daysStr = new StringBuilder();
                // Digits are gathered right to left: for a value part "123" the loop appends '3',
                // '2', '1', and reverse() restores "123". It stops at the first non-digit or at
                // the start of value, so days can have any width.
                for (; valueIndex >= 0 && Character.isDigit(value.charAt(valueIndex)); valueIndex--) {
                    daysStr.append(value.charAt(valueIndex));
                }
                // With no digits at all, the empty text becomes 0 through parseIntLoose.
                days = parseIntLoose(daysStr.reverse().toString());
            } else if (formatChar == 'S') {
                // Seconds follow the same two-character rule as HH.
                if (formatIndex >= 1 && format.indexOf("SS", formatIndex - 1) == formatIndex - 1) {
                    seconds = parseIntLoose(value.substring(Math.max(0, valueIndex - 1), Math.min(valueLength, valueIndex + 1)));
                    valueIndex -= 2;
                    formatIndex -= 2;
                    continue;
                }
                valueIndex--;
            } else if (formatChar == 'L') {
                // LLL reads three characters as milliseconds. Under LL the two digits are
                // hundredths, multiplied by 10, and under a single L one digit counts as tenths,
                // multiplied by 100, so "5" under L gives 500 ms.
                if (formatIndex >= 2 && format.indexOf("LLL", formatIndex - 2) == formatIndex - 2) {
                    milliseconds = parseIntLoose(value.substring(Math.max(valueIndex - 2, 0), Math.min(valueLength, valueIndex + 1)));
                    valueIndex -= 3;
                    formatIndex -= 3;
                    continue;
                }
                if (formatIndex >= 1 && format.indexOf("LL", formatIndex - 1) == formatIndex - 1) {
                    // For example, "12" under LL gives 120 ms.
                    milliseconds = parseIntLoose(value.substring(Math.max(0, valueIndex - 1), Math.min(valueLength, valueIndex + 1))) * 10;
                    valueIndex -= 2;
                    formatIndex -= 2;
                    continue;
                }
                milliseconds = parseIntLoose(value.substring(Math.max(0, valueIndex), Math.min(valueLength, valueIndex + 1))) * 100;
                valueIndex--;
            } else if (formatChar == 'M') {
                // MM reads minutes with the same two-character rule as HH.
                if (formatIndex >= 1 && format.indexOf("MM", formatIndex - 1) == formatIndex - 1) {
                    minutes = parseIntLoose(value.substring(Math.max(0, valueIndex - 1), Math.min(valueLength, valueIndex + 1)));
                    valueIndex -= 2;
                    formatIndex -= 2;
                    continue;
                }
                valueIndex--;
            } else {
                // Separators and unhandled letters each consume one value character, which keeps
                // the two strings aligned from the right.
                valueIndex--;
            }
            formatIndex--;
        }
        // Example: format "HH:MM:SS" with value "01:02:03" reads seconds from "03", skips ':',
        // reads minutes from "02", skips ':', and reads hours from "01". The result is 1 h 2 min 3
        // s with sign 1.
        return new WDDuree(days, hours, minutes, seconds, milliseconds, sign);
    }

    /**
     * Overwrites the year, then the month, then the day of date from the '-'-separated parts of
     * value, storing after each part so the next step reads the updated LocalDate. Missing
     * trailing parts leave their fields as they were, and parts past the third are ignored. The
     * order matters: withMonth clamps a day too large for the new month, withDayOfMonth then sets
     * the wanted day, and a day invalid for the final month throws DateTimeException.
     */
    public static final WDDate fillDate(String value, WDDate date) {
        // An empty value splits into one empty part, which parseIntLoose reads as year 0.
        String[] dateArray = value.split("-");
        if (dateArray.length > 0) {
            date.setDate(dateOf(date).withYear(parseIntLoose(dateArray[0])));
        }
        if (dateArray.length > 1) {
            date.setDate(dateOf(date).withMonth(parseIntLoose(dateArray[1])));
        }
        if (dateArray.length > 2) {
            date.setDate(dateOf(date).withDayOfMonth(parseIntLoose(dateArray[2])));
        }
        return date;
    }

    /**
     * Uses the same step-by-step scheme as fillDate for ':'-separated hour, minute and seconds;
     * the third part may carry a '.' fraction read as milliseconds. Every step goes through
     * setTime, which keeps only hundredths, so the fraction "123" becomes 123,000,000 ns and then
     * 12 hundredths. Out-of-range fields such as hour 25 throw DateTimeException from LocalTime.
     */
    public static final WDHeure fillTime(String value, WDHeure time) {
        String[] timeArray = value.split(":");
        if (timeArray.length > 0) {
            setTime(time, timeOf(time).withHour(parseIntLoose(timeArray[0])));
        }
        if (timeArray.length > 1) {
            setTime(time, timeOf(time).withMinute(parseIntLoose(timeArray[1])));
        }
        if (timeArray.length > 2) {
            // The dot is escaped because split takes a regular expression, in which an unescaped
            // "." would match any character.
            String[] timeString = timeArray[2].split("\\.");
            int fraction = 0;
            // Seconds are set before the fraction; a third part such as ".5" has an empty text
            // before the dot, which gives 0 seconds.
            setTime(time, timeOf(time).withSecond(timeString.length > 0 ? parseIntLoose(timeString[0]) : 0));
            if (timeString.length > 1) {
                fraction = parseIntLoose(timeString[1]);
            }
            // Within this branch the fraction is set every time, so a third part without a dot
            // resets any sub-second value to 0.
            setTime(time, timeOf(time).withNano(fraction * 1000000));
        }
        return time;
    }

    // The parts the fill methods set start from day 1 of year 1 and midnight on an empty value.
    private static LocalDate dateOf(WDDate date) {
        return date.getLocalDate() != null ? date.getLocalDate() : LocalDate.of(1, 1, 1);
    }

    private static LocalTime timeOf(WDHeure time) {
        return time.getLocalTime() != null ? time.getLocalTime() : LocalTime.MIDNIGHT;
    }

    /**
     * Used by fillDateTime. Its fallback, midnight on day 1 of year 1, matches dateOf and timeOf
     * put together.
     */
    private static LocalDateTime dateTimeOf(WDDateHeure dateTime) {
        return dateTime.getLocalDateTime() != null ? dateTime.getLocalDateTime() : LocalDateTime.of(1, 1, 1, 0, 0);
    }

    // A WDHeure takes its value from its text form, HHMMSSCC.
    private static void setTime(WDHeure time, LocalTime t) {
        // getNano() / 10,000,000 keeps hundredths and drops the rest, so 456,789,000 ns gives 45
        // and anything finer than 10 ms is lost.
        time.setValeur(new WDChaine(String.format("%02d%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10000000)));
    }

    /**
     * Splits value at 'T' and applies the fillDate and fillTime rules to one WDDateHeure. After
     * every field its value is replaced by a new WDDateHeure, so each step reads the previous
     * result. Unlike fillTime, the fraction keeps full milliseconds. An empty part leaves its
     * fields alone, and "T10:30" has an empty date part because split keeps a leading empty
     * string.
     */
    public static final WDDateHeure fillDateTime(String value, WDDateHeure dateTime) {
        // Only the first two pieces are used, so everything after a second 'T' is ignored.
        String[] dateTimeArray = value.split("T");
        String datePart;
        if (dateTimeArray.length > 0) {
            datePart = dateTimeArray[0];
        } else {
            datePart = "";
        }
        String timePart;
        if (dateTimeArray.length > 1) {
            timePart = dateTimeArray[1];
        } else {
            timePart = "";
        }
        if (!datePart.equals("")) {
            String[] dateArray = datePart.split("-");
            if (dateArray.length > 0) {
                // The same clamping order as fillDate applies: year, then month, then day, and a
                // day invalid for the final month throws DateTimeException.
                dateTime.setValeur(new WDDateHeure(dateTimeOf(dateTime).withYear(parseIntLoose(dateArray[0]))));
            }
            if (dateArray.length > 1) {
                dateTime.setValeur(new WDDateHeure(dateTimeOf(dateTime).withMonth(parseIntLoose(dateArray[1]))));
            }
            if (dateArray.length > 2) {
                dateTime.setValeur(new WDDateHeure(dateTimeOf(dateTime).withDayOfMonth(parseIntLoose(dateArray[2]))));
            }
        }
        if (!timePart.equals("")) {
            String[] timeArray = timePart.split(":");
            if (timeArray.length > 0) {
                dateTime.setValeur(new WDDateHeure(dateTimeOf(dateTime).withHour(parseIntLoose(timeArray[0]))));
            }
            if (timeArray.length > 1) {
                dateTime.setValeur(new WDDateHeure(dateTimeOf(dateTime).withMinute(parseIntLoose(timeArray[1]))));
            }
            if (timeArray.length > 2) {
                String[] secondsArray = timeArray[2].split("\\.");
                dateTime.setValeur(new WDDateHeure(dateTimeOf(dateTime).withSecond(secondsArray.length > 0 ? parseIntLoose(secondsArray[0]) : 0)));
                // Without a fraction, the nanoseconds are reset to 0 here as well.
                dateTime.setValeur(new WDDateHeure(dateTimeOf(dateTime).withNano((secondsArray.length > 1 ? parseIntLoose(secondsArray[1]) : 0) * 1000000)));
            }
        }
        return dateTime;
    }

    /**
     * Shifts a 0-based code to 1-based: 0 becomes 1 and 4 becomes 5, while negative codes pass
     * through unchanged. Integer.MAX_VALUE wraps around to Integer.MIN_VALUE.
     */
    public static final int toOneBased(int codeValue) {
        return codeValue >= 0 ? codeValue + 1 : codeValue;
    }

    /**
     * Undoes toOneBased for codes of 1 or more, so 5 becomes 4. Zero and negative codes are
     * returned unchanged, so both 0 and 1 map to 0.
     */
    public static final int toZeroBased(int codeValue) {
        return codeValue >= 1 ? codeValue - 1 : codeValue;
    }

    /**
     * Returns the upper-case code of an ASCII lower-case letter, the code itself for 'A' to 'Z'
     * and '0' to '9', and 0 for anything else, accented letters included. Subtracting ' ' (32)
     * maps 'a' (97) to 65, the code of 'A'.
     */
    public static final int toCodeChar(char ch) {
        if (ch >= 'a' && ch <= 'z') {
            return ch - ' ';
        }
        if ((ch < 'A' || ch > 'Z') && (ch < '0' || ch > '9')) {
            return 0;
        }
        return ch;
    }

    /**
     * Null gives 0, and non-duration values go through getInt(). A duration is divided by the
     * divisor at units.ordinal(): ordinal 0 divides by 86,400,000 ms, one day, down to ordinal 5,
     * which divides by 1. Division truncates, so 90,000,000 ms at ordinal 1 gives 25, and
     * 5,400,000 ms at ordinal 0 gives 0.
     */
    public static final int toIntValue(WDObjet value, DurationUnit units) {
        if (value == null) {
            return 0;
        }
        WDDuree duration = value.checkType(WDDuree.class);
        if (duration != null) {
            // The cast to int comes after the long division, so a quotient beyond the int range
            // wraps around.
            return (int) (duration.getDuree() / new long[] {86400000, 3600000, 60000, 1000, 10, 1}[units.ordinal()]);
        }
        return value.getInt();
    }

    /**
     * Reads a decimal number by hand from the trimmed text: an optional sign, integer digits, an
     * optional '.', fraction digits, then an optional exponent marked by e, E, d or D with its own
     * sign. Parsing stops quietly at the first character that does not fit, and text with no
     * digits gives 0. All digits build one whole number, which is scaled once at the end.
     */
    public static final double parseDoubleLoose(String doubleMonetary) {
        char[] chars = doubleMonetary.trim().toCharArray();
        double result = 0.0d;
        int sign = 1;
        int exponent = 0;
        int digitAfterDecimalPointCount;
        if (chars.length != 0) {
            int position;
            int valueSign;
            if (chars[0] == '+') {
                position = 1;
                valueSign = 1;
            } else if (chars[0] == '-') {
                position = 1;
                valueSign = -1;
            } else {
                valueSign = 1;
                position = 0;
            }
            // Integer and fraction digits feed the same accumulator; the fraction is counted only
            // in digitAfterDecimalPointCount.
            for (; position < chars.length && Character.isDigit(chars[position]); position++) {
                result = result * 10.0d + Character.digit(chars[position], 10);
            }
            if (position < chars.length && chars[position] == '.') {
                position++;
            }
            digitAfterDecimalPointCount = 0;
            for (; position < chars.length && Character.isDigit(chars[position]); position++) {
                result = result * 10.0d + Character.digit(chars[position], 10);
                digitAfterDecimalPointCount++;
            }
            if (position < chars.length) {
                char exponentMarker = chars[position];
                // The letters d and D are accepted as exponent markers alongside e and E.
                if (exponentMarker == 'e' || exponentMarker == 'E' || exponentMarker == 'd' || exponentMarker == 'D') {
                    int exponentPosition = position + 1;
                    if (exponentPosition < chars.length && chars[exponentPosition] == '+') {
                        exponentPosition = position + 2;
                    } else if (exponentPosition < chars.length && chars[exponentPosition] == '-') {
                        exponentPosition = position + 2;
                        // sign first holds the exponent's sign, and is reused for the value's sign
                        // once the exponent has been signed.
                        sign = -1;
                    }
                    for (; exponentPosition < chars.length && Character.isDigit(chars[exponentPosition]); exponentPosition++) {
                        exponent = exponent * 10 + Character.digit(chars[exponentPosition], 10);
                    }
                    exponent *= sign;
                }
            }
            sign = valueSign;
        } else {
            digitAfterDecimalPointCount = 0;
        }
        double signedResult = result * sign;
        // Example: "-12.5e2" builds 125 with one fraction digit and exponent 2, giving 10^(2 - 1)
        // × -125 = -1250. For "", both counts are 0, giving 10^0 × 0 = 0.
        return Math.pow(10.0d, exponent - digitAfterDecimalPointCount) * signedResult;
    }

    /**
     * Reads an optional sign and the leading decimal digits of the trimmed text, ignoring whatever
     * follows: " +42x" gives 42 and "-7" gives -7. Text with no leading digit gives 0, and digits
     * beyond the long range wrap around without error.
     */
    public static final long parseLongLoose(String longDurationMilliseconds) {
        char[] chars = longDurationMilliseconds.trim().toCharArray();
        long result = 0L;
        // position starts at 1 to skip a sign character and is reset to 0 when there is none.
        // After the digit loop it is reused to hold the sign; for empty text it stays 1 and
        // multiplies the 0 result.
        int position = 1;
        if (chars.length != 0) {
            int sign;
            if (chars[0] == '+') {
                sign = 1;
            } else if (chars[0] == '-') {
                sign = -1;
            } else {
                position = 0;
                sign = 1;
            }
            for (; position < chars.length && Character.isDigit(chars[position]); position++) {
                result = result * 10L + Character.digit(chars[position], 10);
            }
            position = sign;
        }
        return result * position;
    }

    /**
     * Same rules as parseLongLoose, for an int: optional sign, leading digits only, 0 for empty or
     * non-numeric text, and silent wrap past the int range. The field readers in this class depend
     * on this tolerance: "05" gives 5, "5/" gives 5 and "" gives 0.
     */
    public static final int parseIntLoose(String intDurationMilliseconds) {
        char[] chars = intDurationMilliseconds.trim().toCharArray();
        int position = 0;
        int sign = 1;
        if (chars.length != 0) {
            int result = 0;
            if (chars[0] == '+') {
                position = 1;
            } else if (chars[0] == '-') {
                sign = -1;
                position = 1;
            }
            for (; position < chars.length && Character.isDigit(chars[position]); position++) {
                result = result * 10 + Character.digit(chars[position], 10);
            }
            // position is reused to carry the digit total out of the block before the sign is
            // applied.
            position = result;
        }
        return position * sign;
    }

    /**
     * The flag chooses between the date's o2() and its getInt(); nothing else is done.
     */
    public static int getDateInt(WDDate date, boolean alternateCalendar) {
        return alternateCalendar ? date.o2() : date.getInt();
    }

    /**
     * Values within the int range become WDEntier4 and all others WDEntier8, so 3,000,000,000,
     * which is above Integer.MAX_VALUE, gives WDEntier8.
     */
    public static final WDObjet toWDInteger(long value) {
        if (value <= Integer.MAX_VALUE && value >= Integer.MIN_VALUE) {
            return new WDEntier4(value);
        }
        return new WDEntier8(value);
    }

    /**
     * Parses the leading digits of value in the given radix, clamping the radix to 2..36. Only a
     * radix of exactly 10 goes to parseDoubleLoose, which keeps its sign, fraction and exponent
     * support. Other radixes take the run of valid digits from the start and return 0 when there
     * is none. A leading sign ends the run at once, so "-ff" gives 0.
     */
    public static final double parseRadix(String value, int radix) {
        if (radix < 2) {
            radix = 2;
        } else if (radix > 36) {
            radix = 36;
        } else if (radix == 10) {
            return ValueConverter.parseDoubleLoose(value);
        }
        // Lower-casing lets upper-case digits such as 'F' match the digit string. A fixed locale
        // keeps the mapping independent of the default locale, which can treat letters such as 'I'
        // differently.
        String lowerValue = value.toLowerCase(Locale.FRENCH);
        StringBuilder digitToConvert = new StringBuilder("");
        int digitToConvertLength = lowerValue.length();
        for (int i = 0; i < digitToConvertLength; i++) {
            char digitChar = lowerValue.charAt(i);
            // The position in the string is the digit's value, so 'f' is 15, and a value at or
            // above the radix ends the run. For example, "1fz" in radix 16 keeps "1f" and returns
            // 31.
            int digit = "0123456789abcdefghijklmnopqrstuvwxyz".indexOf(digitChar);
            if (digit == -1 || digit >= radix) {
                break;
            }
            digitToConvert.append(digitChar);
        }
        if (!digitToConvert.toString().equals("")) {
            // Long.parseLong throws NumberFormatException, not caught here, when the digit run
            // exceeds the long range.
            return Long.parseLong(digitToConvert.toString(), radix);
        }
        return 0.0d;
    }

    /**
     * Tries an exact BigDecimal of the text and falls back to WDChaine's own conversion when
     * either parse fails. Double.parseDouble serves only as a check. Text it accepts but
     * BigDecimal rejects, such as "NaN", " 1.5" with a leading space or "2f", throws
     * NumberFormatException inside the same try and also reaches the fallback. A null value throws
     * NullPointerException.
     */
    public static final BigDecimal toBigDecimal(String value) {
        try {
            Double.parseDouble(value);
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return new WDChaine(value).getBigDecimal();
        }
    }

    /**
     * Calls getString() on each element in order, so the array and each element must be non-null;
     * an empty array gives an empty array.
     */
    public static String[] toStringArray(WDObjet[] values) {
        int length = values.length;
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            strings[i] = values[i].getString();
        }
        return strings;
    }

    // Reads a little-endian signed integer of 1, 2, 4 or 8 bytes
    public static final long readInteger(byte[] buffer, int offset, int size) {
        // Checks that offset through offset + size lies inside buffer before any read, and raises
        // an error through WDErreurManager when it does not.
        if (offset < 0 || offset + size > buffer.length) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_TAILLE_ZONE_BUFFER"));
        }
        // Only widths 1, 2, 4 and 8 pass; any other width raises the #CONSTANTE_INVALIDE error.
        if (size != 1 && size != 2 && size != 4 && size != 8) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#CONSTANTE_INVALIDE"));
        }
        if (size == 1) {
            // A single byte is returned sign-extended, so 0xFF gives -1.
            return buffer[offset];
        }
        if (size == 2) {
            // wrap starts the view at offset, and the order call makes the read little-endian:
            // bytes 0xFE, 0xFF give the short -2, widened to long with its sign.
            return ByteBuffer.wrap(buffer, offset, size).order(ByteOrder.LITTLE_ENDIAN).getShort();
        }
        if (size == 8) {
            return ByteBuffer.wrap(buffer, offset, size).order(ByteOrder.LITTLE_ENDIAN).getLong();
        }
        // Size 4 reaches this last return and reads a sign-extended int.
        return ByteBuffer.wrap(buffer, offset, size).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    // Reads a little-endian float (4 bytes) or double (8 bytes)
    public static final double readReal(byte[] buffer, int offset, int size) {
        // Same bounds check as readInteger, done before any bytes are read.
        if (offset < 0 || offset + size > buffer.length) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_TAILLE_ZONE_BUFFER"));
        }
        if (size != 4 && size != 8) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#CONSTANTE_INVALIDE"));
        }
        if (size == 4) {
            // The float read from four bytes is widened to double, which is exact.
            return ByteBuffer.wrap(buffer, offset, size).order(ByteOrder.LITTLE_ENDIAN).getFloat();
        }
        return ByteBuffer.wrap(buffer, offset, size).order(ByteOrder.LITTLE_ENDIAN).getDouble();
    }

    /**
     * Decodes with the application's ANSI charset name, taken from AppContextHolder.instance.
     */
    public static final String bytesToString(byte[] value) {
        return ValueConverter.bytesToStringCharset(value, fr.pcsoft.wdjava.core.application.AppContextHolder.instance.ansiCharsetName);
    }

    /**
     * The charset depends on u() of the current call context: ansiCharsetName when it returns
     * true, UTF-16LE otherwise. stringToBytesContext makes the same choice for encoding.
     */
    public static final String bytesToStringContext(byte[] value) {
        return ValueConverter.bytesToStringCharset(value, WDAppelContexte.getContexte().u() ? fr.pcsoft.wdjava.core.application.AppContextHolder.instance.ansiCharsetName : "UTF-16LE");
    }

    /**
     * new String(bytes, charsetName) throws UnsupportedEncodingException for an unknown name. The
     * error is logged, and the bytes are then decoded with the platform default charset, so a
     * string is still returned.
     */
    public static final String bytesToStringCharset(byte[] bytesToConvert, String charset) {
        try {
            return new String(bytesToConvert, charset);
        } catch (UnsupportedEncodingException uee) {
            Logger.error("Encodage non support\u00e9.", uee);
            return new String(bytesToConvert);
        }
    }

    /**
     * Encoding counterpart of bytesToString, using the same ANSI charset name.
     */
    public static final byte[] stringToBytes(String value) {
        return ValueConverter.getBytesWithCharset(value, fr.pcsoft.wdjava.core.application.AppContextHolder.instance.ansiCharsetName);
    }

    /**
     * Same context-dependent choice of charset as bytesToStringContext.
     */
    public static final byte[] stringToBytesContext(String value) {
        return ValueConverter.getBytesWithCharset(value, WDAppelContexte.getContexte().u() ? fr.pcsoft.wdjava.core.application.AppContextHolder.instance.ansiCharsetName : "UTF-16LE");
    }

    /**
     * An unknown charset name is logged along with the name, and the text is then encoded with the
     * platform default charset.
     */
    public static final byte[] getBytesWithCharset(String value, String charset) {
        try {
            return value.getBytes(charset);
        } catch (UnsupportedEncodingException uee) {
            Logger.error("Encodage non support\u00e9 : " + charset, uee);
            return value.getBytes();
        }
    }

    /**
     * One byte: 1 for true and 0 for false.
     */
    public static byte[] booleanToBytes(boolean conversionBoolean) {
        return new byte[]{(byte) (conversionBoolean ? 1 : 0)};
    }

    /**
     * Writes the IEEE 754 bit pattern from Double.doubleToLongBits, which maps every NaN to one
     * canonical pattern, and orders the eight bytes as requested.
     */
    public static byte[] doubleToBytes(double conversionDouble, boolean littleEndian) {
        return ValueConverter.longToBytes(Double.doubleToLongBits(conversionDouble), littleEndian);
    }

    /**
     * Eight bytes of the long, lowest byte first when littleEndian is set and highest first
     * otherwise. The byte cast keeps eight bits per slot, so 0x0102 gives 02 01 00 00 00 00 00 00
     * in little-endian order.
     */
    public static byte[] longToBytes(long byteValue, boolean littleEndian) {
        if (littleEndian) {
            return new byte[]{(byte) byteValue, (byte) (byteValue >>> 8), (byte) (byteValue >>> 16), (byte) (byteValue >>> 24), (byte) (byteValue >>> 32), (byte) (byteValue >>> 40), (byte) (byteValue >>> 48), (byte) (byteValue >>> 56)};
        }
        return new byte[]{(byte) (byteValue >>> 56), (byte) (byteValue >>> 48), (byte) (byteValue >>> 40), (byte) (byteValue >>> 32), (byte) (byteValue >>> 24), (byte) (byteValue >>> 16), (byte) (byteValue >>> 8), (byte) byteValue};
    }

    /**
     * Four-byte version of longToBytes: 0x01020304 gives 04 03 02 01 in little-endian order and 01
     * 02 03 04 in big-endian order.
     */
    public static byte[] intToBytes(int intValue, boolean littleEndian) {
        if (littleEndian) {
            return new byte[]{(byte) intValue, (byte) (intValue >>> 8), (byte) (intValue >>> 16), (byte) (intValue >>> 24)};
        }
        return new byte[]{(byte) (intValue >>> 24), (byte) (intValue >>> 16), (byte) (intValue >>> 8), (byte) intValue};
    }

    /**
     * Writes two upper-case hex digits per byte, high nibble first; an empty array gives an empty
     * string.
     */
    public static final String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            byte singleByte = bytes[i];
            int position = i * 2;
            // Masking with 0xff before the shift stops sign extension: for byte -1 it gives 0xFF
            // >>> 4 = 15, 'F', whereas the unmasked shift would give an index far outside the
            // table. The low nibble needs only & 0xf.
            hexChars[position] = hexArray[(singleByte & 0xff) >>> 4];
            hexChars[position + 1] = hexArray[singleByte & 0xf];
        }
        return new String(hexChars);
    }

    /**
     * True when value begins with a digit, with '.' and a digit, with '+' or '-' and a digit, or
     * with a sign, '.' and a digit. "+.5" and ".7" give true, while "-", "-a", "." and "+." give
     * false, as do null and empty text.
     */
    public static boolean startsWithNumber(String value) {
        if (value != null && !value.equals("")) {
            char first = value.charAt(0);
            if (Character.isDigit(first)) {
                return true;
            }
            if (first != '+' && first != '-') {
                if (first != '.') {
                    return false;
                }
                return value.length() > 1 && Character.isDigit(value.charAt(1));
            }
            if (value.length() > 1) {
                char second = value.charAt(1);
                if (Character.isDigit(second)) {
                    return true;
                }
                if (second == '.' && value.length() > 2 && Character.isDigit(value.charAt(2))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Cuts the canonical class name at its first '.' (character 46), drops a GWDC or GWDF prefix
     * from the part before it and a GWDK prefix from the part after, then joins the two with '.'.
     * A name with no dot gets only the GWDK stripping. "GWDKThing" gives "Thing", and
     * "GWDCProj.GWDKThing" gives "Proj.Thing".
     */
    public static final String getWDName(Class classe) {
        String classCanonicalName = classe.getCanonicalName();
        int wdNameIndex = classCanonicalName.indexOf(46);
        String wdName;
        if (wdNameIndex > 0) {
            wdName = classCanonicalName.substring(0, wdNameIndex);
            if (wdName.startsWith("GWDC")) {
                wdName = wdName.substring(4);
            } else if (wdName.startsWith("GWDF")) {
                wdName = wdName.substring(4);
            }
            classCanonicalName = classCanonicalName.substring(wdNameIndex + 1);
        } else {
            wdName = null;
        }
        if (classCanonicalName.startsWith("GWDK")) {
            classCanonicalName = classCanonicalName.substring(4);
        }
        if (wdNameIndex > 0) {
            return StringUtils.concat(wdName, ".", classCanonicalName);
        }
        return classCanonicalName;
    }

    /**
     * Same split and prefix stripping as getWDName, except that the part after the dot loses a
     * GWDE prefix instead of GWDK.
     */
    public static final String getWDClassName(Class classe) {
        String classCanonicalName = classe.getCanonicalName();
        int classCanonicalNameIndex = classCanonicalName.indexOf(46);
        String wdName;
        if (classCanonicalNameIndex > 0) {
            wdName = classCanonicalName.substring(0, classCanonicalNameIndex);
            if (wdName.startsWith("GWDC")) {
                wdName = wdName.substring(4);
            } else if (wdName.startsWith("GWDF")) {
                wdName = wdName.substring(4);
            }
            classCanonicalName = classCanonicalName.substring(classCanonicalNameIndex + 1);
        } else {
            wdName = null;
        }
        if (classCanonicalName.startsWith("GWDE")) {
            classCanonicalName = classCanonicalName.substring(4);
        }
        if (classCanonicalNameIndex > 0) {
            return StringUtils.concat(wdName, ".", classCanonicalName);
        }
        return classCanonicalName;
    }

    /**
     * Chooses a display label for a class. Names starting with GWDE or GWDK go to getWDClassName
     * or getWDName. Other classes are named through GeneratedClasses.r, and a name starting with
     * "WD" is matched against known wrapper names for a localized message. When nothing matches,
     * the label is a NamedType annotation's name if there is one, and otherwise the name from
     * GeneratedClasses.r itself.
     */
    public static String getTypeLabel(Class classe) {
        // The prefix test uses getName(), the binary name with any package, while the two helpers
        // work on the canonical name.
        if (classe.getName().startsWith("GWDE")) {
            return ValueConverter.getWDClassName(classe);
        }
        if (classe.getName().startsWith("GWDK")) {
            return ValueConverter.getWDName(classe);
        }
        String wdName = fr.pcsoft.wdjava.core.poo.GeneratedClasses.r(classe);
        if (wdName.startsWith("WD")) {
            if (wdName.equals("WDBooleen")) {
                return MessageBundles.getTypeMessage("#BOOLEEN");
            }
            // startsWith covers every class name beginning with WDChaine, not only WDChaine
            // itself.
            if (wdName.startsWith("WDChaine")) {
                return MessageBundles.getTypeMessage("#CHAINE");
            }
            if (wdName.equals("WDBuffer")) {
                return MessageBundles.getTypeMessage("#BUFFER");
            }
            if (wdName.equals("WDDate")) {
                return MessageBundles.getTypeMessage("#DATE");
            }
            if (wdName.equals("WDDateHeure")) {
                return MessageBundles.getTypeMessage("#DATE_HEURE");
            }
            if (wdName.equals("WDHeure")) {
                return MessageBundles.getTypeMessage("#HEURE");
            }
            if (wdName.equals("WDDuree")) {
                return MessageBundles.getTypeMessage("#DUREE");
            }
            if (wdName.equals("WDEntier4")) {
                return MessageBundles.getTypeMessage("#ENTIER");
            }
            if (wdName.equals("WDMonetaire")) {
                return MessageBundles.getTypeMessage("#MONETAIRE");
            }
            if (wdName.equals("WDReel")) {
                return MessageBundles.getTypeMessage("#REEL");
            }
            if (wdName.equals("WDEntier8")) {
                return MessageBundles.getTypeMessage("#ENTIER_8");
            }
            if (wdName.equals("WDHF_Connexion")) {
                return MessageBundles.getTypeMessage("#CONNEXION");
            }
            if (wdName.equals("WDSourceDonnees")) {
                return MessageBundles.getTypeMessage("#SOURCE_DONNEES");
            }
            // WDTableauAssociatif is tested before the broader startsWith("WDTableau") below,
            // which would otherwise give it the plain #TABLEAU label.
            if (wdName.equals("WDTableauAssociatif")) {
                return MessageBundles.getTypeMessage("#TABLEAU_ASSOCIATIF");
            }
            if (wdName.startsWith("WDTableau")) {
                return MessageBundles.getTypeMessage("#TABLEAU");
            }
            if (wdName.equals("WDGeoPosition")) {
                return MessageBundles.getTypeMessage("#GEOPOSITION");
            }
            if (wdName.equals("WDCodeBarres")) {
                return MessageBundles.getTypeMessage("#CODE_BARRES");
            }
            if (wdName.equals("WDXMLNoeud")) {
                return MessageBundles.getTypeMessage("#XML_NOEUD");
            }
            if (wdName.equals("WDXMLDocument")) {
                return MessageBundles.getTypeMessage("#XML_DOCUMENT");
            }
            if (wdName.equals("WDXMLAttribut")) {
                return MessageBundles.getTypeMessage("#XML_ATTRIBUT");
            }
            if (wdName.equals("WDXMLNamespace")) {
                return MessageBundles.getTypeMessage("#XML_NAMESPACE");
            }
            if (wdName.equals("WDMarqueur")) {
                return MessageBundles.getTypeMessage("#MARQUEUR");
            }
            if (wdName.equals("WDAdresse")) {
                return MessageBundles.getTypeMessage("#ADRESSE");
            }
            if (wdName.equals("WDContactSource")) {
                return MessageBundles.getTypeMessage("#CONTACT_SOURCE");
            }
            // These are exact equals tests, so WDContact cannot capture the longer WDContact names
            // around it, and their order does not change the result.
            if (wdName.equals("WDContact")) {
                return MessageBundles.getTypeMessage("#CONTACT");
            }
            if (wdName.equals("WDContactTelephone")) {
                return MessageBundles.getTypeMessage("#TELEPHONE");
            }
            if (wdName.equals("WDContactAdresseEmail")) {
                return MessageBundles.getTypeMessage("#ADRESSE_EMAIL");
            }
            if (wdName.equals("WDContactAdresseSIP")) {
                return MessageBundles.getTypeMessage("#ADRESSE_SIP");
            }
            if (wdName.equals("WDContactAdresseWeb")) {
                return MessageBundles.getTypeMessage("#ADRESSE_WEB");
            }
            if (wdName.equals("WDContactMessagerieInstantanee")) {
                return MessageBundles.getTypeMessage("#MESSAGERIE_INSTANTANEE");
            }
            if (wdName.equals("WDContactEvenement")) {
                return MessageBundles.getTypeMessage("#EVENEMENT");
            }
            if (wdName.equals("WDContactEmploi")) {
                return MessageBundles.getTypeMessage("#EMPLOI");
            }
            if (wdName.equals("WDNotification")) {
                return MessageBundles.getTypeMessage("#NOTIFICATION");
            }
            if (wdName.equals("WDWSClient")) {
                return MessageBundles.getTypeMessage("#WS_CLIENT");
            }
            if (wdName.equals("WDXSDEntite")) {
                return MessageBundles.getTypeMessage("#XSD_ENTITE");
            }
            if (wdName.equals("WDNFCTag")) {
                return MessageBundles.getTypeMessage("#NFC_TAG");
            }
            if (wdName.equals("WDNFCDonnee")) {
                return MessageBundles.getTypeMessage("#NFC_DONNEE");
            }
            if (wdName.equals("WDAgenda")) {
                return MessageBundles.getTypeMessage("#AGENDA");
            }
            if (wdName.equals("WDRendezVous")) {
                return MessageBundles.getTypeMessage("#RENDEZ_VOUS");
            }
            if (wdName.equals("WDRappelRDV")) {
                return MessageBundles.getTypeMessage("#RAPPEL");
            }
        }
        // Reached when the name does not start with "WD" or matches none of the tests above.
        NamedType namedTypeAnnotation = (NamedType) classe.getAnnotation(NamedType.class);
        if (namedTypeAnnotation != null) {
            return namedTypeAnnotation.name();
        }
        return wdName;
    }

    /**
     * Codes 24 to 27 are the ones passed to WDObjetFactory.creerValeurSimpleDepuisObjet by the converters above, and
     * getXsdTypeCode returns codes from this table. Message keys are looked up exactly as written,
     * with or without a leading '#'. Unknown codes give TYPE_INCONNU.
     */
    public static String getTypeName(int type) {
        String wdName;
        switch (type) {
            case 1:
                wdName = MessageBundles.getTypeMessage("#BOOLEEN");
                break;
            case 2:
            // Codes 2 and 6 share one label, as do 3 and 7, 4 and 8, and 5 and 9; getXsdTypeCode
            // returns 8 for int and 9 for long.
            case 6:
                wdName = MessageBundles.getTypeMessage("#ENTIER_1");
                break;
            case 3:
            case 7:
                wdName = MessageBundles.getTypeMessage("#ENTIER_2");
                break;
            case 4:
            case 8:
                wdName = MessageBundles.getTypeMessage("#ENTIER");
                break;
            case 5:
            case 9:
                wdName = MessageBundles.getTypeMessage("#ENTIER_8");
                break;
            case 10:
                wdName = MessageBundles.getTypeMessage("#MONETAIRE");
                break;
            case 12:
                wdName = MessageBundles.getTypeMessage("#REEL");
                break;
            case 13:
                wdName = MessageBundles.getTypeMessage("#NUMERIQUE");
                break;
            case 14:
                wdName = MessageBundles.getTypeMessage("ENTIER_SYSTEME");
                break;
            case 16:
            // These seven codes are exactly the ones isDateTimeType accepts.
            case 17:
            case 19:
            case 21:
            case 22:
            case 23:
            case 81:
                wdName = MessageBundles.getTypeMessage("#CHAINE");
                break;
            case 20:
            // Codes 20 and 157 both give #SOURCE_DONNEES.
            case 157:
                wdName = MessageBundles.getTypeMessage("#SOURCE_DONNEES");
                break;
            case 24:
                wdName = MessageBundles.getTypeMessage("#DATE");
                break;
            case 25:
                wdName = MessageBundles.getTypeMessage("#HEURE");
                break;
            case 26:
                wdName = MessageBundles.getTypeMessage("#DATE_HEURE");
                break;
            case 27:
                wdName = MessageBundles.getTypeMessage("#DUREE");
                break;
            case 28:
                wdName = MessageBundles.getTypeMessage("#BUFFER");
                break;
            case 30:
                wdName = MessageBundles.getTypeMessage("MEMO_BINAIRE");
                break;
            case 34:
                wdName = MessageBundles.getTypeMessage("#TABLEAU");
                break;
            case 36:
                wdName = MessageBundles.getTypeMessage("STRUCTURE");
                break;
            case 37:
                wdName = MessageBundles.getTypeMessage("INSTANCE");
                break;
            case 61:
                wdName = MessageBundles.getTypeMessage("PROCEDURE");
                break;
            case 62:
                wdName = MessageBundles.getTypeMessage("TABLEAU_ASSOCIATIF");
                break;
            case 65:
                wdName = MessageBundles.getTypeMessage("POLICE");
                break;
            case 70:
                wdName = MessageBundles.getTypeMessage("CONNEXION");
                break;
            case 111:
                wdName = MessageBundles.getTypeMessage("#TYPE_DINO");
                break;
            case 113:
                wdName = MessageBundles.getTypeMessage("PILE_FILE_LISTE");
                break;
            case 135:
                wdName = MessageBundles.getTypeMessage("#ENUMERATION");
                break;
            case 150:
                wdName = MessageBundles.getTypeMessage("POINT");
                break;
            case 151:
                wdName = MessageBundles.getTypeMessage("RECTANGLE");
                break;
            case 153:
                wdName = MessageBundles.getTypeMessage("INTERFACE");
                break;
            case 154:
                wdName = MessageBundles.getTypeMessage("UUID_128");
                break;
            case 155:
                wdName = MessageBundles.getTypeMessage("UUID_256");
                break;
            case 158:
                wdName = MessageBundles.getTypeMessage("ITERATEUR");
                break;
            case 160:
                wdName = MessageBundles.getTypeMessage("MOT_DE_PASSE_SECURISE");
                break;
            case 166:
                wdName = MessageBundles.getTypeMessage("CHAINE_SECRETE");
                break;
            case 1000:
                wdName = MessageBundles.getTypeMessage("#CHAMP");
                break;
            case 1001:
                wdName = MessageBundles.getTypeMessage("#ARBRE");
                break;
            case 1002:
                wdName = MessageBundles.getTypeMessage("#LISTE");
                break;
            case 1003:
                wdName = MessageBundles.getTypeMessage("#TABLE");
                break;
            case 1004:
                wdName = MessageBundles.getTypeMessage("#COLONNE");
                break;
            case 1005:
                // 1005 repeats the #LISTE label of 1002, and 1006 the #COLONNE label of 1004; 1016
                // and 1019 likewise repeat #TABLE and #MENU.
                wdName = MessageBundles.getTypeMessage("#LISTE");
                break;
            case 1006:
                wdName = MessageBundles.getTypeMessage("#COLONNE");
                break;
            case 1007:
                wdName = MessageBundles.getTypeMessage("#LIBELLE");
                break;
            case 1008:
                wdName = MessageBundles.getTypeMessage("#COMBO");
                break;
            case 1009:
                wdName = MessageBundles.getTypeMessage("#BOUTON");
                break;
            case 1010:
                wdName = MessageBundles.getTypeMessage("#IMAGE");
                break;
            case 1011:
                wdName = MessageBundles.getTypeMessage("#MENU");
                break;
            case 1012:
                wdName = MessageBundles.getTypeMessage("#FORME");
                break;
            case 1013:
                wdName = MessageBundles.getTypeMessage("#LISTE_IMAGE");
                break;
            case 1014:
                wdName = MessageBundles.getTypeMessage("#ZONE_REPETEE");
                break;
            case 1015:
                wdName = MessageBundles.getTypeMessage("#ATTRIBUT_ZR");
                break;
            case 1016:
                wdName = MessageBundles.getTypeMessage("#TABLE");
                break;
            case 1017:
                wdName = MessageBundles.getTypeMessage("#TABLE_HIERARCHIQUE");
                break;
            case 1018:
                wdName = MessageBundles.getTypeMessage("#CHAMP_FENETRE_INTERNE");
                break;
            case 1019:
                wdName = MessageBundles.getTypeMessage("#MENU");
                break;
            case 1020:
                wdName = MessageBundles.getTypeMessage("#OPTION_MENU");
                break;
            case 1021:
                wdName = MessageBundles.getTypeMessage("#CALENDRIER");
                break;
            case 1022:
                wdName = MessageBundles.getTypeMessage("#CHAMP_CAMERA");
                break;
            case 1023:
                wdName = MessageBundles.getTypeMessage("#HTML");
                break;
            case 1024:
                wdName = MessageBundles.getTypeMessage("#SAISIE_DATE");
                break;
            case 1025:
                wdName = MessageBundles.getTypeMessage("#CARTE");
                break;
            case 1026:
                wdName = MessageBundles.getTypeMessage("#CHAMP_MULTIMEDIA");
                break;
            case 1027:
                wdName = MessageBundles.getTypeMessage("#GRAPHE");
                break;
            case 1028:
                wdName = MessageBundles.getTypeMessage("#PLANNING");
                break;
            case 1029:
                wdName = MessageBundles.getTypeMessage("#INTERRUPTEUR");
                break;
            case 1030:
                wdName = MessageBundles.getTypeMessage("#SELECTEUR");
                break;
            case 1032:
                wdName = MessageBundles.getTypeMessage("DISPOSITION");
                break;
            case 1033:
                wdName = MessageBundles.getTypeMessage("CHAMP_AGENDA");
                break;
            case 1034:
                wdName = MessageBundles.getTypeMessage("CHAMP_SAISIE");
                break;
            case 1035:
                wdName = MessageBundles.getTypeMessage("LECTEUR_PDF");
                break;
            case 1036:
                wdName = MessageBundles.getTypeMessage("CHAMP_SAISIE_HTML");
                break;
            case 1037:
                wdName = MessageBundles.getTypeMessage("CHAMP_KANBAN");
                break;
            case 1038:
                wdName = MessageBundles.getTypeMessage("LISTE_CARTE_KANBAN");
                break;
            case 1039:
                wdName = MessageBundles.getTypeMessage("BOUTON_SEGMENTE");
                break;
            case 1040:
                wdName = MessageBundles.getTypeMessage("GRILLE");
                break;
            case 2001:
                wdName = MessageBundles.getTypeMessage("#GEOPOSITION");
                break;
            case 2002:
                wdName = MessageBundles.getTypeMessage("#CODE_BARRES");
                break;
            case 2003:
                wdName = MessageBundles.getTypeMessage("#XML_NOEUD");
                break;
            case 2004:
                wdName = MessageBundles.getTypeMessage("#XML_DOCUMENT");
                break;
            case 2005:
                wdName = MessageBundles.getTypeMessage("#XML_ATTRIBUT");
                break;
            case 2006:
                wdName = MessageBundles.getTypeMessage("#XML_NAMESPACE");
                break;
            case 2007:
                wdName = MessageBundles.getTypeMessage("#NOTIFICATION");
                break;
            case 2008:
                wdName = MessageBundles.getTypeMessage("#WS_CLIENT");
                break;
            case 2009:
                wdName = MessageBundles.getTypeMessage("#XSD_ENTITE");
                break;
            case 2010:
                wdName = MessageBundles.getTypeMessage("#ADRESSE");
                break;
            case 2011:
                wdName = MessageBundles.getTypeMessage("#MARQUEUR");
                break;
            case 2012:
                wdName = MessageBundles.getTypeMessage("#CONTACT_SOURCE");
                break;
            case 2013:
                wdName = MessageBundles.getTypeMessage("#CONTACT");
                break;
            case 2014:
                wdName = MessageBundles.getTypeMessage("#TELEPHONE");
                break;
            case 2015:
                wdName = MessageBundles.getTypeMessage("#ADRESSE_EMAIL");
                break;
            case 2016:
                wdName = MessageBundles.getTypeMessage("#ADRESSE_SIP");
                break;
            case 2017:
                wdName = MessageBundles.getTypeMessage("#ADRESSE_WEB");
                break;
            case 2018:
                wdName = MessageBundles.getTypeMessage("#MESSAGERIE_INSTANTANEE");
                break;
            case 2019:
                wdName = MessageBundles.getTypeMessage("#EVENEMENT");
                break;
            case 2020:
                wdName = MessageBundles.getTypeMessage("#EMPLOI");
                break;
            case 2022:
                wdName = MessageBundles.getTypeMessage("#NFC_TAG");
                break;
            case 2023:
                wdName = MessageBundles.getTypeMessage("#NFC_DONNEE");
                break;
            case 2026:
                wdName = MessageBundles.getTypeMessage("#AGENDA");
                break;
            case 2027:
                wdName = MessageBundles.getTypeMessage("#RENDEZ_VOUS");
                break;
            case 2028:
                wdName = MessageBundles.getTypeMessage("#RAPPEL");
                break;
            case 2029:
                wdName = MessageBundles.getTypeMessage("#IN_APP_PRODUIT");
                break;
            case 2030:
                wdName = MessageBundles.getTypeMessage("#NOTIFICATION_ACTION");
                break;
            case 2031:
                wdName = MessageBundles.getTypeMessage("#NOTIFICATION_FORMAT");
                break;
            case 2062:
                wdName = MessageBundles.getTypeMessage("JETON");
                break;
            case 2063:
                wdName = MessageBundles.getTypeMessage("NOTIFICATION_CATEGORIE");
                break;
            case 2064:
                wdName = MessageBundles.getTypeMessage("MQTT_SESSION");
                break;
            case 2070:
                wdName = MessageBundles.getTypeMessage("PDF_DOCUMENT");
                break;
            case 2071:
                wdName = MessageBundles.getTypeMessage("PDF_PAGE");
                break;
            case 2072:
                wdName = MessageBundles.getTypeMessage("PDF_PIECE_JOINTE");
                break;
            case 2073:
                wdName = MessageBundles.getTypeMessage("PDF_ELEMENT_TEXTE");
                break;
            case 2081:
                wdName = MessageBundles.getTypeMessage("MASQUE_DE_SAISIE");
                break;
            case 2082:
                wdName = MessageBundles.getTypeMessage("CARTE_POLYGONE");
                break;
            case 2083:
                wdName = MessageBundles.getTypeMessage("CARTE_POLYLIGNE");
                break;
            case 2084:
                wdName = MessageBundles.getTypeMessage("CARTE_CERCLE");
                break;
            case 2085:
                wdName = MessageBundles.getTypeMessage("CARTE_IMAGE");
                break;
            case 2086:
                wdName = MessageBundles.getTypeMessage("ZIP_ARCHIVE");
                break;
            case 2087:
                wdName = MessageBundles.getTypeMessage("ZIP_FICHIER_ARCHIVE");
                break;
            case 2088:
                wdName = MessageBundles.getTypeMessage("POLYGONE");
                break;
            case 2089:
                wdName = MessageBundles.getTypeMessage("OCR_BLOC_TEXTE");
                break;
            case 2090:
                wdName = MessageBundles.getTypeMessage("OCR_OPTION");
                break;
            case 2091:
                wdName = MessageBundles.getTypeMessage("INFO_VERSION");
                break;
            case 2092:
                wdName = MessageBundles.getTypeMessage("MARQUEUR_IMAGE");
                break;
            case 2093:
                wdName = MessageBundles.getTypeMessage("VOIX_DE_SYNTHESE");
                break;
            case 2094:
                wdName = MessageBundles.getTypeMessage("TOAST");
                break;
            case 2095:
                wdName = MessageBundles.getTypeMessage("BOUTON_TOAST");
                break;
            case 2103:
                wdName = MessageBundles.getTypeMessage("PERMISSION");
                break;
            case 2104:
                wdName = MessageBundles.getTypeMessage("CONTINENT");
                break;
            case 2105:
                wdName = MessageBundles.getTypeMessage("PAYS");
                break;
            case 2106:
                wdName = MessageBundles.getTypeMessage("TELECHARGEMENT_PARAMETRE");
                break;
            case 2107:
                wdName = MessageBundles.getTypeMessage("TELECHARGEMENT_INFO");
                break;
            case 2109:
                wdName = MessageBundles.getTypeMessage("XML_LECTEUR");
                break;
            case 2110:
                wdName = MessageBundles.getTypeMessage("XPATH_RESULTAT");
                break;
            case 2111:
                wdName = MessageBundles.getTypeMessage("XML_SIGNATURE_INFORMATION_CLE_X509");
                break;
            case 2112:
                wdName = MessageBundles.getTypeMessage("XML_SIGNATURE_REFERENCE");
                break;
            case 2113:
                wdName = MessageBundles.getTypeMessage("XML_SIGNATURE");
                break;
            case 2114:
                wdName = MessageBundles.getTypeMessage("TRAIT");
                break;
            case 2115:
                wdName = MessageBundles.getTypeMessage("COIN");
                break;
            case 2116:
                wdName = MessageBundles.getTypeMessage("CADRE");
                break;
            case 2117:
                wdName = MessageBundles.getTypeMessage("DEGRADE");
                break;
            case 2119:
                wdName = MessageBundles.getTypeMessage("PDF_PARAMETRE");
                break;
            case 2120:
                wdName = MessageBundles.getTypeMessage("CHRONO");
                break;
            case 2122:
                wdName = MessageBundles.getTypeMessage("FICHIER_DISQUE");
                break;
            case 2123:
                wdName = MessageBundles.getTypeMessage("SAISIE_ASSISTEE");
                break;
            case 2124:
                wdName = MessageBundles.getTypeMessage("KB_CARTE");
                break;
            case 2125:
                wdName = MessageBundles.getTypeMessage("KB_ACTION_AUTORISEE");
                break;
            case 2126:
                wdName = MessageBundles.getTypeMessage("DRIVE");
                break;
            case 2127:
                wdName = MessageBundles.getTypeMessage("GGLDRIVE");
                break;
            case 2128:
                wdName = MessageBundles.getTypeMessage("ODRIVE");
                break;
            case 2129:
                wdName = MessageBundles.getTypeMessage("FICHIER_GGL");
                break;
            case 2130:
                wdName = MessageBundles.getTypeMessage("GGL_COMPTE");
                break;
            case 2131:
                wdName = MessageBundles.getTypeMessage("FORMAT_NUMERIQUE");
                break;
            case 2157:
                wdName = MessageBundles.getTypeMessage("XLS_DOCUMENT");
                break;
            case 2158:
                wdName = MessageBundles.getTypeMessage("XLS_MISE_EN_PAGE");
                break;
            case 2159:
                wdName = MessageBundles.getTypeMessage("XLS_CELLULE");
                break;
            case 2160:
                wdName = MessageBundles.getTypeMessage("XLS_LIGNE");
                break;
            case 2161:
                wdName = MessageBundles.getTypeMessage("XLS_COLONNE");
                break;
            case 2162:
                wdName = MessageBundles.getTypeMessage("XLS_COMMENTAIRE");
                break;
            case 2163:
                wdName = MessageBundles.getTypeMessage("PDF_CHAMP");
                break;
            case 2164:
                wdName = MessageBundles.getTypeMessage("PDF_OPTION_CHAMP");
                break;
            case 2165:
                wdName = MessageBundles.getTypeMessage("FILIGRANE");
                break;
            case 2166:
                wdName = MessageBundles.getTypeMessage("OPEN_ID_IDENTITE");
                break;
            case 2167:
                wdName = MessageBundles.getTypeMessage("OPEN_ID_PARAMETRES");
                break;
            case 2169:
                wdName = MessageBundles.getTypeMessage("API_CLIENT");
                break;
            case 2170:
                wdName = MessageBundles.getTypeMessage("API_REQUETE");
                break;
            case 2171:
                wdName = MessageBundles.getTypeMessage("PALETTE");
                break;
            case 2172:
                wdName = MessageBundles.getTypeMessage("JWT_PARAMETRES");
                break;
            case 2173:
                wdName = MessageBundles.getTypeMessage("FTP_CONNEXION");
                break;
            case 2174:
                wdName = MessageBundles.getTypeMessage("API_REPONSE");
                break;
            case 2175:
                wdName = MessageBundles.getTypeMessage("DEFINITION");
                break;
            case 2176:
                wdName = MessageBundles.getTypeMessage("PDF_PROTECTION");
                break;
            case 2177:
                wdName = MessageBundles.getTypeMessage("PARAMETRES_OUVERTURE");
                break;
            case 2178:
                wdName = MessageBundles.getTypeMessage("IA_INFO_MODELE_CHAT");
                break;
            case 2179:
                wdName = MessageBundles.getTypeMessage("IA_ELEMENT_CONVERSATION");
                break;
            case 2180:
                wdName = MessageBundles.getTypeMessage("IA_CONVERSATION");
                break;
            case 2181:
                wdName = MessageBundles.getTypeMessage("IA_APPEL_TOOL");
                break;
            case 2182:
                wdName = MessageBundles.getTypeMessage("IA_CAPACITE_CHAT");
                break;
            case 2183:
                wdName = MessageBundles.getTypeMessage("IA_DOCUMENT_PDF");
                break;
            case 2184:
                wdName = MessageBundles.getTypeMessage("IA_CONSOMMATION");
                break;
            case 2185:
                wdName = MessageBundles.getTypeMessage("IA_AGENT");
                break;
            case 2186:
                wdName = MessageBundles.getTypeMessage("IA_TOOL");
                break;
            case 2187:
                wdName = MessageBundles.getTypeMessage("IA_COLLECTION_TOOLS");
                break;
            case 2188:
                wdName = MessageBundles.getTypeMessage("IA_MODELE_TRANSCRIPTION_AUDIO");
                break;
            case 2189:
                wdName = MessageBundles.getTypeMessage("IA_DICTEE_AUDIO");
                break;
            case 2190:
                wdName = MessageBundles.getTypeMessage("IA_RESULTAT_TRANSCRIPTION");
                break;
            case 2191:
                wdName = MessageBundles.getTypeMessage("IA_SEGMENT_TRANSCRIPTION");
                break;
            case 2192:
                wdName = MessageBundles.getTypeMessage("IA_TRANSCRIPTION_AUDIO");
                break;
            case 2193:
                wdName = MessageBundles.getTypeMessage("IA_ETAT_CAPACITE");
                break;
            case 2194:
                wdName = MessageBundles.getTypeMessage("IA_ETAT_CAPACITE_RAISONNEMENT");
                break;
            default:
                // Any code not listed, including gaps such as 11, 15 or 18, falls here.
                wdName = MessageBundles.getTypeMessage("TYPE_INCONNU");
                break;
        }
        return wdName;
    }

    /**
     * Only the exact lower-case text "true" is read as true by name. Everything else goes through
     * parseIntLoose, so "2" and "-1" are true while "TRUE", "yes" and "" are false. A null value
     * throws NullPointerException on equals.
     */
    public static final boolean parseBoolean(String value) {
        if (value.equals("true")) {
            return true;
        }
        return ValueConverter.parseIntLoose(value) != 0;
    }

    /**
     * The raw resource name of a file: its name without folder or extension, in lower case, each
     * character other than a letter, a digit or '_' made '_'. "Req/IBSmart.WDD" gives "ibsmart".
     * The second argument is not read; its caller passes null.
     */
    public static String toResourceName(String fileName, String unused) {
        // Cuts after the last '/' or '\', whichever comes later. With neither present, both
        // lastIndexOf calls return -1 and the whole name is kept.
        String name = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name whose only dot is its first character, so ".hidden" keeps its dot
        // and the replacement makes it "_hidden". Locale.ROOT keeps the lower-casing independent
        // of the default locale, and non-ASCII letters also become '_'.
        return (dot > 0 ? name.substring(0, dot) : name).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
    }

    /**
     * Turns a name into an identifier with an optional prefix. With a non-empty prefix, a name
     * that already starts with it is returned untouched. Otherwise the normalized name is mapped
     * character by character. A leading digit is overwritten with '_', and the prefix "fWD_"
     * lower-cases the first character.
     */
    public static String toIdentifier(String name, String prefixeVariable) {
        boolean noPrefix = StringUtils.isEmpty(prefixeVariable);
        if (!noPrefix && name.startsWith(prefixeVariable)) {
            return name;
        }
        String string = StringUtils.normalize(name);
        StringBuilder insertedText = new StringBuilder();
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char currentChar = string.charAt(i);
            // Each of these characters adds '_' every time, without the no-repeat test that
            // applies to other symbols below.
            if (currentChar == ' ' || currentChar == '!' || currentChar == '#' || currentChar == '_' || currentChar == '\u00b0') {
                insertedText.append('_');
            } else if (currentChar == '$') {
                insertedText.append('S');
            } else if (currentChar == '.') {
                insertedText.append('.');
            } else if (currentChar == '@') {
                insertedText.append('A');
            } else if (Character.isLetterOrDigit(currentChar)) {
                insertedText.append(currentChar);
            } else if (i > 0 && (insertedText.length() == 0 || insertedText.charAt(insertedText.length() - 1) != '_')
                    && i < length - 1) {
                // Other characters become a single separator, never at either end
                insertedText.append('_');
            }
        }
        String identifier;
        // A result with nothing kept, such as an empty name or a lone symbol like "-", becomes
        // "_".
        if (insertedText.length() == 0) {
            identifier = "_";
        } else {
            char firstChar = insertedText.charAt(0);
            if (Character.isDigit(firstChar)) {
                // The digit is overwritten rather than prefixed, so output starting "9ab" becomes
                // "_ab".
                insertedText.setCharAt(0, '_');
            } else if (!noPrefix && prefixeVariable.equals("fWD_")) {
                insertedText.setCharAt(0, Character.toLowerCase(firstChar));
            }
            identifier = insertedText.toString();
        }
        // The prefix is joined only when one was given, and the startsWith test at the top keeps
        // an already-prefixed name from getting it twice.
        return !noPrefix ? StringUtils.concat(prefixeVariable, identifier) : identifier;
    }

    /**
     * Maps an XML-schema type name, compared case-sensitively, to a code from the getTypeName
     * table: boolean 1, int 8, long 9, pcs:currency 10, double 12, pcs:decimal 13, date 24, time
     * 25, dateTime 26, duration 27. "string" and any unknown name give the code that a new
     * WDChaine reports through getTypeVar().
     */
    public static int getXsdTypeCode(String xsdType) {
        if (xsdType.equals("boolean")) {
            return 1;
        }
        if (xsdType.equals("string")) {
            return new WDChaine().getTypeVar();
        }
        if (xsdType.equals("date")) {
            return 24;
        }
        if (xsdType.equals("dateTime")) {
            return 26;
        }
        if (xsdType.equals("duration")) {
            return 27;
        }
        if (xsdType.equals("int")) {
            return 8;
        }
        if (xsdType.equals("long")) {
            return 9;
        }
        if (xsdType.equals("time")) {
            return 25;
        }
        if (xsdType.equals("pcs:currency")) {
            return 10;
        }
        if (xsdType.equals("pcs:decimal")) {
            return 13;
        }
        if (xsdType.equals("double")) {
            return 12;
        }
        return new WDChaine().getTypeVar();
    }

    /**
     * Works in two modes. For an ordinary mask it reads day, month and year by position and
     * returns yyyyMMdd. It returns "" when a field is missing or zero, the value is too short, or
     * the value length does not fit the mask. For the two RFC 3339 mask names it reads a date-time
     * with an optional offset, removes the offset to reach UTC, and returns WDDateHeure text.
     */
    public static final String parseDateByMask(String value, String inputMask) {
        boolean rfc3339 = inputMask.equals("UseDateRFC3339");
        String offsetStr = "";
        boolean offsetNegative = true;
        if (!rfc3339 && !inputMask.equals("UseDateRFC3339UTC")) {
            String inputMaskUpper = inputMask.toUpperCase();
            int formatLength = inputMaskUpper.length();
            // A scratch buffer filled with the current mask letter, so "DD", "JJ", "AAAA" and
            // "YYYY" are all built from one array.
            char[] compatChar = new char[4];
            int index = 0;
            // Extra characters read in the value by one-letter fields holding two digits
            int shift = 0;
            int year = 0;
            int month = 0;
            int day = 0;
            try {
                while (index < formatLength) {
                    char maskChar = inputMaskUpper.charAt(index);
                    if (maskChar == 'D' || maskChar == 'J') {
                        Arrays.fill(compatChar, maskChar);
                        // A doubled day letter reads exactly two characters at shift + index and
                        // advances index one extra step, so the pair consumes two mask characters.
                        if (inputMaskUpper.indexOf(new String(compatChar, 0, 2), index) == index) {
                            int field = shift + index;
                            day = parseIntLoose(value.substring(field, field + 2));
                            index++;
                        } else if (inputMaskUpper.indexOf(maskChar, index) == index) {
                            int field = shift + index;
                            int oneDigit = parseIntLoose(value.substring(field, field + 1));
                            day = parseIntLoose(value.substring(field, field + 2));
                            if (oneDigit == day) {
                                day = oneDigit;
                            } else {
                                shift++;
                            }
                        }
                    } else if (maskChar == 'M') {
                        if (inputMaskUpper.indexOf("MM", index) == index) {
                            int field = shift + index;
                            month = parseIntLoose(value.substring(field, field + 2));
                            index++;
                        } else if (inputMaskUpper.indexOf("M", index) == index) {
                            int field = shift + index;
                            int oneDigit = parseIntLoose(value.substring(field, field + 1));
                            month = parseIntLoose(value.substring(field, field + 2));
                            if (oneDigit == month) {
                                month = oneDigit;
                            } else {
                                shift++;
                            }
                        }
                    } else if (maskChar == 'A' || maskChar == 'Y') {
                        Arrays.fill(compatChar, maskChar);
                        // This indexOf has no start index, so it finds the first four-letter year
                        // run anywhere in the mask, and counts only when that run starts at the
                        // current index.
                        if (inputMaskUpper.indexOf(new String(compatChar, 0, 4)) == index) {
                            int field = shift + index;
                            year = parseIntLoose(value.substring(field, field + 4));
                            index += 3;
                        } else if (inputMaskUpper.indexOf(new String(compatChar, 0, 2), index) == index) {
                            int field = shift + index;
                            String dateString = value.substring(field, field + 2);
                            // Two-digit years pivot at 50: "49" and "50" give 2049 and 2050, while
                            // "51" gives 1951.
                            year = parseIntLoose(parseIntLoose(dateString) <= 50 ? "20" + dateString : "19" + dateString);
                            index++;
                        }
                    }
                    index++;
                    // Reading stops once all three fields are non-zero, so mask characters after
                    // the last needed field are not examined.
                    if (year != 0 && month != 0 && day != 0) {
                        break;
                    }
                }
                if (year != 0 && month != 0 && day != 0) {
                    // The length test uses the whole mask length plus shift, so the value must
                    // still contain any trailing literals of the mask. For example, mask
                    // "D/M/YYYY" with a two-digit day ends with shift 1 and needs a 9-character
                    // value.
                    if (value.length() != formatLength + shift) {
                        return "";
                    }
                    // Fields are padded to 4, 2 and 2 digits; a two-digit year already has four
                    // digits after the pivot.
                    return new StringBuilder(8).append(padWithZeros(year, 4)).append(padWithZeros(month, 2)).append(padWithZeros(day, 2)).toString();
                }
                return "";
            } catch (IndexOutOfBoundsException e) {
                return "";
            }
        }
        // RFC 3339 path: the date part is read with mask AAAA-MM-JJ and the time part with
        // HH:mm:SS.LLL, both through the mask readers of this class.
        int indexOfT = value.indexOf('T');
        WDDateHeure dateTimeUTC;
        if (indexOfT >= 0) {
            String datePart = value.substring(0, indexOfT);
            String timeZoneStr = value.substring(indexOfT + 1);
            // The offset is searched only after the 'T', so the '-' separators of the date part
            // are not taken for a negative offset. offsetNegative turns false as soon as '-' is
            // missing, whether or not a '+' follows.
            int offset = timeZoneStr.indexOf('-');
            if (offset < 0) {
                offset = timeZoneStr.indexOf('+');
                offsetNegative = false;
            }
            if (offset >= 0) {
                offsetStr = timeZoneStr.substring(offset + 1);
                timeZoneStr = timeZoneStr.substring(0, offset);
            }
            // The time reader gives HHmmss plus three millisecond digits when LLL was read, or two
            // hundredths digits otherwise.
            dateTimeUTC = new WDDateHeure(parseDateByMask(datePart, "AAAA-MM-JJ") + parseTimeWithMask(timeZoneStr, "HH:mm:SS.LLL"));
        } else {
            // A value with no 'T' is a bare date at midnight and has no offset.
            dateTimeUTC = new WDDateHeure(parseDateByMask(value, "AAAA-MM-JJ") + "000000");
            offsetNegative = false;
        }
        if (!StringUtils.isEmpty(offsetStr) && offsetStr.length() >= 2) {
            // The offset is applied with the opposite sign to reach UTC: "-05:30" adds 5 hours and
            // then 30 minutes, and "+02:00" subtracts 2 hours. Minutes are read from characters 3
            // and 4, in the HH:MM layout, so a 2- to 4-character offset applies hours only.
            int hours = parseIntLoose(offsetStr.substring(0, 2));
            if (offsetNegative) {
                dateTimeUTC = new WDDateHeure(dateTimeUTC.getLocalDateTime().plusHours(hours));
            } else {
                dateTimeUTC = new WDDateHeure(dateTimeUTC.getLocalDateTime().minusHours(hours));
            }
            if (offsetStr.length() >= 5) {
                int minutes = parseIntLoose(offsetStr.substring(3, 5));
                if (offsetNegative) {
                    dateTimeUTC = new WDDateHeure(dateTimeUTC.getLocalDateTime().plusMinutes(minutes));
                } else {
                    dateTimeUTC = new WDDateHeure(dateTimeUTC.getLocalDateTime().minusMinutes(minutes));
                }
            }
        }
        // Only the non-UTC mask name returns the time moved to the local zone. The UTC name returns getString().
        if (inputMask.equals("UseDateRFC3339")) {
            return new WDDateHeure(dateTimeUTC.getLocalDateTime().atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()).getString();
        }
        return dateTimeUTC.getString();
    }

    /**
     * Reads a time by position: each mask field reads the value characters at the same index, with
     * no shifting. HH, MM, SS and CC take two characters, LLL up to three, and AP an AM/PM marker;
     * a field is skipped when the value is too short for it. Hours and minutes are required,
     * otherwise "" is returned. "UseSystemMask", in any case, takes the mask from the context's
     * linguistic option (1, 0).
     */
    public static final String parseTimeWithMask(String value, String mask) {
        boolean systemMask = mask.equalsIgnoreCase("UseSystemMask");
        String maskUpper = (systemMask ? WDAppelContexte.getContexte().d().getOptionLinguistique(1, 0).toString() : mask).toUpperCase();
        int maskLength = maskUpper.length();
        int valueLength = value.length();
        boolean pm = false;
        boolean hasMilliseconds = false;
        int index = 0;
        int seconds = 0;
        int hundredths = 0;
        int milliseconds = 0;
        // -1 marks hour and minute as not yet read, which tells a real 00 apart from a missing
        // field.
        int hour = -1;
        int minute = -1;
        try {
            while (index < maskLength) {
                char maskChar = maskUpper.charAt(index);
                switch (maskChar) {
                    case 'A':
                        if (maskUpper.indexOf("AP", index) == index && index + 1 < valueLength) {
                            // Any text other than "PM" in these two characters, "AM" included,
                            // leaves pm false.
                            pm = value.substring(index, index + 2).equalsIgnoreCase("PM");
                            index++;
                        }
                        break;
                    case 'C':
                        if (maskUpper.indexOf("CC", index) == index && index + 1 < valueLength) {
                            hundredths = parseIntLoose(value.substring(index, index + 2));
                            index++;
                        }
                        break;
                    case 'H':
                        if (maskUpper.indexOf("HH", index) == index && index + 1 < valueLength) {
                            hour = parseIntLoose(value.substring(index, index + 2));
                            index++;
                        }
                        break;
                    case 'S':
                        if (maskUpper.indexOf("SS", index) == index && index + 1 < valueLength) {
                            seconds = parseIntLoose(value.substring(index, index + 2));
                            index++;
                        }
                        break;
                    case 'L':
                        if (maskUpper.indexOf("LLL", index) == index && index + 1 < valueLength) {
                            String millisStr = value.substring(index, Math.min(index + 3, valueLength));
                            // A shorter fraction is scaled to milliseconds, so "5" gives 500 and
                            // "12" gives 120.
                            milliseconds = (int) (parseIntLoose(millisStr) * Math.pow(10.0d, 3 - millisStr.length()));
                            index += millisStr.length();
                            hasMilliseconds = true;
                        }
                        break;
                    case 'M':
                        if (maskUpper.indexOf("MM", index) == index && index + 1 < valueLength) {
                            minute = parseIntLoose(value.substring(index, index + 2));
                            index++;
                        }
                        break;
                    default:
                        break;
                }
                // Each two-letter field advances index once inside its case and once here, so it
                // consumes two mask characters.
                index++;
            }
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
        if (hour == -1 || minute == -1) {
            return "";
        }
        // With pm set, 12 stays 12 and 1 becomes 13. Without pm, 12 becomes 0 only when the mask
        // contains AP, so a 24-hour mask keeps noon as 12. Example: mask "HH:MM AP" with value
        // "12:05 AM" gives "00050000".
        int hourOfDay = pm ? hour % 12 + 12 : (hour == 12 && maskUpper.indexOf("AP") >= 0 ? 0 : hour);
        StringBuilder stringBuilder = new StringBuilder(8);
        stringBuilder.append(padWithZeros(hourOfDay, 2));
        stringBuilder.append(padWithZeros(minute, 2));
        stringBuilder.append(padWithZeros(seconds, 2));
        if (hasMilliseconds) {
            stringBuilder.append(padWithZeros(milliseconds, 3));
        } else {
            stringBuilder.append(padWithZeros(hundredths, 2));
        }
        return stringBuilder.toString();
    }

    /**
     * Parses an XML-schema duration made of days, hours, minutes and seconds, stores the total in
     * milliseconds in duration through setValeur, and returns that same object. Text with years or
     * months does not match the pattern and leaves duration untouched, as does a parse failure,
     * which is only logged. "P1DT2H30M" gives 86,400,000 + 7,200,000 + 1,800,000 = 95,400,000 ms.
     */
    public static final WDDuree parseXmlDuration(String xmlDuration, WDDuree duration) {
        if (ValueConverter.durationPattern == null) {
            // Compiled once into the shared static field; matches() below requires the whole text
            // to fit the pattern.
            ValueConverter.durationPattern = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", 2);
        }
        Matcher matcher = ValueConverter.durationPattern.matcher(xmlDuration);
        // Group 3 equal to "T" means a 'T' with no time field after it, and such text is rejected.
        if (matcher.matches() && !"T".equals(matcher.group(3))) {
            try {
                boolean negativeSign = "-".equals(matcher.group(1));
                String daysStr = matcher.group(2);
                String hoursStr = matcher.group(4);
                String minutesStr = matcher.group(5);
                String secondsStr = matcher.group(6);
                String fractStr = matcher.group(7);
                int days = daysStr != null ? Integer.parseInt(daysStr) : 0;
                int hours = hoursStr != null ? Integer.parseInt(hoursStr) : 0;
                int minutes = minutesStr != null ? Integer.parseInt(minutesStr) : 0;
                // The leading sign negates the whole total, and each field may also carry its own
                // sign. The fraction is padded with zeros and cut to three digits, so ".5" gives
                // 500 ms and ".1234" gives 123 ms. A field too long for an int makes
                // Integer.parseInt throw NumberFormatException, caught below.
                duration.setValeur(((secondsStr != null ? Integer.parseInt(secondsStr) : 0) * 1000L
                        + (minutes * 60000L + (hours * 3600000L + days * 86400000L)) + (fractStr != null ? Integer.parseInt((fractStr + "000").substring(0, 3)) : 0))
                        * (negativeSign ? -1 : 1));
            } catch (NumberFormatException ex) {
                Logger.error("Erreur durant le parsing d'une dur\u00e9e au format XML", ex);
            }
        }
        return duration;
    }

    /**
     * Formats a number to at most precision digits, counted from the start of its integer part.
     * Infinity of either sign gives "1.#INF" before any sign handling. The sign is removed and
     * written back in front. Locale.ENGLISH with grouping off gives a '.' separator and no
     * grouping characters, which the indexOf(".") below relies on.
     */
    public static String formatNumber(double number, int precision) {
        if (Double.isInfinite(number)) {
            return "1.#INF";
        }
        String str;
        if (number < 0.0d) {
            number = Math.abs(number);
            str = "-";
        } else {
            str = "";
        }
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        numberFormat.setMaximumFractionDigits(15);
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setGroupingUsed(false);
        String numberFormated = numberFormat.format(number);
        int indexOfPoint = numberFormated.indexOf(".");
        if (indexOfPoint != -1) {
            numberFormated = numberFormated.substring(0, indexOfPoint);
        }
        if (numberFormated.length() > precision) {
            // Too many integer digits: round to the precision and pad the rest with zeros
            String shiftedNumber = numberFormated.substring(0, precision) + "." + numberFormated.substring(precision, numberFormated.length());
            // Example: 123456 with precision 3 becomes "123.456", which Math.round turns into 123.
            // padRight then pads it with '0' to shiftedNumber.length() - 1 = 6 characters.
            long numberFormatedRoundedToInteger = Math.round(Double.parseDouble(shiftedNumber));
            return StringUtils.newBuilder(str).append(StringUtils.padRight(Long.toString(numberFormatedRoundedToInteger), shiftedNumber.length() - 1, "0")).toString();
        }
        if (indexOfPoint == -1) {
            // A number with no fraction digits is returned as its integer text with the sign.
            return str.concat(numberFormated);
        }
        // The remaining budget goes to fraction digits. 3.14159 with precision 4 has a one-digit
        // integer part, allows 3 fraction digits and gives "3.142". 12.5 with precision 2 allows
        // none, and NumberFormat's half-even rounding gives "12".
        numberFormat.setMaximumFractionDigits(precision - numberFormated.length());
        return StringUtils.concat(str, numberFormat.format(number));
    }
}
