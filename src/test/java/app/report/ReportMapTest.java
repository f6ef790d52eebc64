/*
 * Fills an anonymous ReportMap subclass over ReportKey in mixed order, then checks the
 * CRLF-separated text report and the error description.
 */
package app.report;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportMapTest {

    /** The text report writes each category once, its keys together, and leaves out empty entries. */
    @Test
    public void textReportGroupsEntriesByCategory() {
        ReportMap report = new ReportMap(ReportKey.class) {
        };
        report.put(ReportKey.APP_NAME, "Eaglelinq");
        report.put(ReportKey.ERROR_MESSAGE, "Division par zéro");
        report.put(ReportKey.APP_VERSION, "1.0");
        report.put(ReportKey.DEVICE_MODEL, "");
        String[] lines = report.toString().split("\r\n");
        assertEquals(6, lines.length);
        assertEquals("ERROR_MESSAGE=Division par zéro", lines[1]);
        assertEquals("", lines[2]);
        assertEquals("APP_NAME=Eaglelinq", lines[4]);
        assertEquals("APP_VERSION=1.0", lines[5]);
        assertEquals("Division par zéro", report.describeError());
    }
}
