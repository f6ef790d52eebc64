package app.util;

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
}
