/*
 * Compares numbers with an absolute tolerance: they are equal when their difference is strictly
 * below EPSILON.
 */
package app.util;

public class DoubleUtils {

    /**
     * Not final, so changing it alters every comparison. Example: 0.1 + 0.2 and 0.3 differ by
     * about 5.6e-17, so they compare equal.
     */
    public static double EPSILON = 0.000001;

    public static boolean doubleEquals(double d1, double d2) {
        return Math.abs(d1 - d2) < EPSILON;
    }

    public static boolean doubleEqualsInt(double d, int i) {
        return Math.abs(d - i) < EPSILON;
    }

    public static boolean doubleEqualsLong(double d, long l) {
        return Math.abs(d - l) < EPSILON;
    }

    public static boolean intEqualsDouble(int i, double d) {
        return Math.abs(i - d) < EPSILON;
    }

    public static boolean longEqualsDouble(long l, double d) {
        return Math.abs(l - d) < EPSILON;
    }

}
