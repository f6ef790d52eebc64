package app.util;

import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.time.Duration;
import java.time.YearMonth;
import java.util.GregorianCalendar;

/**
 * The calendars the date conversions work on.
 */
public final class CalendarProvider {

    private CalendarProvider() {
    }

    /** A Gregorian calendar in the device's zone and locale, set to now. */
    public static GregorianCalendar newCalendar() {
        return new GregorianCalendar();
    }

    /**
     * The time from debut to fin as "+JHHMMSSLL" reads it: '-' when fin comes first, the days,
     * then two digits each for hours, minutes, seconds and hundredths.
     */
    public static String durationBetween(WDDateHeure debut, WDDateHeure fin) {
        long ms = Duration.between(debut.getLocalDateTime(), fin.getLocalDateTime()).toMillis();
        long abs = Math.abs(ms);
        return String.format("%s%d%02d%02d%02d%02d", ms < 0 ? "-" : "+", abs / 86_400_000L, abs / 3_600_000L % 24,
                abs / 60_000L % 60, abs / 1000 % 60, abs % 1000 / 10);
    }

    /** The last day of that month (month from 1), at midnight. */
    public static WDDateHeure lastDayOfMonth(int year, int month) {
        return new WDDateHeure(YearMonth.of(year, month).atEndOfMonth().atStartOfDay());
    }

    /**
     * A duration shown through a mask: J (days), HH, MM, SS, then LLL, LL or L (thousandths,
     * hundredths, tenths) stand for its parts, and any other character stays as it is. The
     * largest unit in the mask takes the smaller ones that it leaves out ("HH:MM" shows 2 days
     * as "48:00"). An empty mask gives the milliseconds.
     */
    public static String formatDuration(WDDuree duration, String mask) {
        long ms = Math.abs(duration.getDuree());
        if (mask == null || mask.isEmpty()) {
            return duration.getString();
        }
        long[] unit = {86_400_000L, 3_600_000L, 60_000L, 1000L};
        String order = "JHMS";
        int largest = -1;
        for (int i = 0; i < order.length() && largest < 0; i++) {
            if (mask.indexOf(order.charAt(i)) >= 0) {
                largest = i;
            }
        }
        StringBuilder out = new StringBuilder(duration.getDuree() < 0 ? "-" : "");
        for (int i = 0; i < mask.length(); ) {
            char c = mask.charAt(i);
            int n = 1;
            while (i + n < mask.length() && mask.charAt(i + n) == c) {
                n++;
            }
            int u = order.indexOf(c);
            if (u >= 0) {
                long v = ms / unit[u];
                if (u > largest) {
                    v %= u == 1 ? 24 : 60;
                }
                out.append(String.format("%0" + n + "d", v));
            } else if (c == 'L') {
                long frac = ms % 1000;
                int digits = Math.min(n, 3);
                out.append(String.format("%0" + digits + "d", frac / (long) Math.pow(10, 3 - digits)));
            } else {
                out.append(mask, i, i + n);
            }
            i += n;
        }
        return out.toString();
    }

    /** A date through a mask (JJ day, MM month, AAAA or AA year); "UseSystemMask" or none: the system's short date. */
    public static String formatDate(fr.pcsoft.wdjava.core.types.WDDate date, String mask) {
        return format(date.f1(), mask, java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT), false);
    }

    /** A time through a mask (HH, MM minutes, SS, CC hundredths); the system's short time without one. */
    public static String formatTime(fr.pcsoft.wdjava.core.types.WDHeure time, String mask, boolean utc) {
        return format(time.f1(), mask, java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT), true);
    }

    /** A date and time through a mask (the date's letters, then HH, mm minutes, SS); the system's short form without one. */
    public static String formatDateTime(WDDateHeure dateTime, String mask) {
        return format(dateTime.f1(), mask, java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT), false);
    }

    private static String format(long millis, String mask, java.text.DateFormat system, boolean timeOnly) {
        java.text.DateFormat format = system;
        if (mask != null && !mask.isEmpty() && !mask.equals("UseSystemMask")) {
            String pattern = mask.replace("AAAA", "yyyy").replace("AA", "yy").replace("JJ", "dd").replace("SS", "ss").replace("CC", String.format("'%02d'", Math.floorMod(millis, 1000L) / 10));
            format = new java.text.SimpleDateFormat(timeOnly ? pattern.replace("MM", "mm") : pattern);
        }
        if (timeOnly) {
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        }
        return format.format(new java.util.Date(millis));
    }
}
