package chart;

/**
 * String helper of the chart and QR code.
 */
public final class ChartBase {

    /** Joins a text and a number, e.g. ("Invalid mask pattern: ", 9) gives "Invalid mask pattern: 9". */
    public static String concat(String text, int value) {
        return text + value;
    }

    private ChartBase() {
    }
}
