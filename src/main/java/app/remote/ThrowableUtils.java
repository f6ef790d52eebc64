/*
 * Holds one static helper that records a secondary throwable on a primary one.
 */
package app.remote;

public final class ThrowableUtils {
    
    // Calls Throwable.addSuppressed reflectively; any failure is ignored.
    public static void addSuppressed(Throwable primary, Throwable suppressed) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", new Class[]{Throwable.class}).invoke(primary, suppressed);
        } catch (Exception e) {
        }
    }
}
