package convert;

/** Conversions of texts to numbers as WL makes them. */
public final class ConverterUtils {

    private ConverterUtils() {
    }

    /** The integer that the text gives (spaces around it dropped); 0 when it is not one. */
    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
