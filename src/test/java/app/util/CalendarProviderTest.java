/*
 * Checks CalendarProvider's duration masks, the signed time between two date-times, the last day
 * of a month in leap and common years, and hundredths in a time mask.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.time.LocalDateTime;

import org.junit.Test;

import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDHeure;

/** The duration rules the masks rest on. */
public class CalendarProviderTest {

    @Test
    public void durationThroughAMask() {
        // The duration is 2 days, 3 h, 4 min, 5 s and 678 ms, positive. HH absorbs the days as 48
        // + 3 = 51 hours. MM with no hour field absorbs them as 51*60 + 4 = 3064 minutes. LL shows
        // 67, so the third digit is cut, not rounded.
        WDDuree d = new WDDuree(2, 3, 4, 5, 678, 1);
        assertEquals("51:04:05", CalendarProvider.formatDuration(d, "HH:MM:SS"));
        assertEquals("2 j 03h04", CalendarProvider.formatDuration(d, "J j HHhMM"));
        assertEquals("3064:05,67", CalendarProvider.formatDuration(d, "MM:SS,LL"));
        // A sign of -1 puts "-" before the masked one minute.
        assertEquals("-00:01", CalendarProvider.formatDuration(new WDDuree(0, 0, 1, 0, 0, -1), "HH:MM"));
    }

    @Test
    public void timeBetweenDatesAndMonthEnds() {
        WDDateHeure a = new WDDateHeure(LocalDateTime.of(2024, 2, 28, 23, 0));
        WDDateHeure b = new WDDateHeure(LocalDateTime.of(2024, 3, 1, 1, 30, 15, 250_000_000));
        // 2024 is a leap year, so Feb 28 23:00 to Mar 1 01:30:15.25 is 1 day 02:30:15 and 25
        // hundredths. The text is the sign, the day count, and then two digits each for hours,
        // minutes, seconds and hundredths. Swapping the arguments flips only the sign.
        assertEquals("+1023015" + "25", CalendarProvider.durationBetween(a, b));
        assertEquals("-1023015" + "25", CalendarProvider.durationBetween(b, a));
        assertEquals(29, CalendarProvider.lastDayOfMonth(2024, 2).ac);
        assertEquals(28, CalendarProvider.lastDayOfMonth(2023, 2).ac);
    }

    @Test
    public void hundredthsThroughATimeMask() {
        // "102030456" is 10:20:30 plus 456 ms, and CC keeps its first two digits, 45.
        assertEquals("10:20:30.45", CalendarProvider.formatTime(new WDHeure("102030456"), "HH:MM:SS.CC", false));
    }
}
