package dates;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the XML Schema date, time and dateTime texts that SOAP messages carry.
 */
public final class DateParser {

    private static final Pattern FORMAT = Pattern.compile(
            "(?:(-?\\d{4,})-(\\d{2})-(\\d{2}))?T?(?:(\\d{2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d+))?)?)?(Z|[+-]\\d{2}:\\d{2})?");

    private DateParser() {
    }

    /**
     * The instant of a text "2024-05-17", "10:30:00.5+02:00" or "2024-05-17T10:30:00Z". A missing
     * date is 1970-01-01, a missing time midnight, a missing zone the device's. The types (1 date,
     * 2 time, 3 both) tell the parts the text may hold; any of them is read.
     */
    public static Date parse(String text, int types) {
        Matcher m = FORMAT.matcher(text.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Not an XML date or time: " + text);
        }
        LocalDate date = m.group(1) == null ? LocalDate.EPOCH
                : LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        LocalTime time = m.group(4) == null ? LocalTime.MIDNIGHT
                : LocalTime.of(Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)),
                        m.group(6) == null ? 0 : Integer.parseInt(m.group(6)),
                        m.group(7) == null ? 0 : Integer.parseInt((m.group(7) + "00000000").substring(0, 9)));
        ZoneId zone = m.group(8) == null ? ZoneId.systemDefault() : ZoneOffset.of(m.group(8));
        return Date.from(date.atTime(time).atZone(zone).toInstant());
    }
}
