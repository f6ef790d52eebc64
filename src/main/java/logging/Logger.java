/*
 * Static forwarders over the inherited logging2.Logger levels: the error, log and warn forms pass
 * to error, info and warning, and every assertion and check form ends in assertTrue, then fail,
 * then one assertion call. No state is kept; each method makes a single forward, often after one
 * test. Many names are aliases of the same method, so callers using different naming habits reach
 * the same level.
 */
package logging;

import logging2.LogTag;

/**
 * The framework's logger as most of the runtime calls it: every method of {@link logging2.Logger}, plus
 * the shorthand error and warning forms and the assertion and check methods.
 *
 * <p>An assertion or check that does not hold is written at ASSERT level and does not throw, so the
 * caller goes on as it would without the check.</p>
 */
public abstract class Logger extends logging2.Logger {

    /**
     * A private constructor means no subclass or instance can exist, so every method here is
     * reached statically.
     */
    private Logger() {
    }

    // --- errors and warnings ---

    public static void error(Throwable throwable) {
        // String.valueOf turns a missing message into the text "null" instead of passing null on;
        // the throwable itself must not be null, since getMessage is called on it.
        error(String.valueOf(throwable.getMessage()), throwable);
    }

    /**
     * logError, logException and exception each forward to the error forms, so they write at the
     * same level.
     */
    public static void logError(String message) {
        error(message);
    }

    public static void logError(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }

    public static void logException(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void exception(Throwable throwable) {
        error(throwable);
    }

    public static void exception(String message, Throwable throwable) {
        error(message, throwable);
    }

    public static void log(String message) {
        info(message);
    }

    public static void log(String message, Throwable throwable) {
        // The throwable reaches the info level only as text, its toString appended after " : ",
        // e.g. "saving : java.io.IOException: disk full".
        info(message + " : " + throwable);
    }

    public static void warn(String message) {
        warning(message);
    }

    public static void logWarning(String message) {
        warning(message);
    }

    public static void warn(String message, Throwable throwable) {
        warning(message + " : " + throwable);
    }

    /** Warns when the value is null. */
    public static void warn(Object value, String message) {
        if (value == null) {
            warning(message);
        }
    }

    public static void warnIfNull(Object value, String message) {
        warn(value, message);
    }

    /** Warns unless the condition holds, like the check methods. */
    public static void warnIf(boolean condition, String message) {
        // The warning is written when the condition is false, so warnIf(x > 0, m) warns for x = 0.
        if (!condition) {
            warning(message);
        }
    }

    /** Writes the message at DEBUG level when the value is null. */
    public static void debug(String value, String message) {
        // The one-argument debug is called only when value is null; both parameters are Strings,
        // so swapping the arguments still compiles but tests the wrong one.
        if (value == null) {
            debug(message);
        }
    }

    // --- assertions: a failure is written, never thrown ---

    public static void fail(String message) {
        // All assertion and check forms end in this single call with LogTag.DEFAULT, so a change
        // to the tag here reaches all of them.
        assertion(LogTag.DEFAULT, message);
    }

    public static void assertFail(String message) {
        fail(message);
    }

    public static void assertFailed(String message) {
        fail(message);
    }

    public static void reportError(String message) {
        fail(message);
    }

    public static void logUnexpected() {
        fail("Cas inattendu.");
    }

    /**
     * The message is written only when the condition is false; each form below passes its own test
     * as this condition.
     */
    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            fail(message);
        }
    }

    public static void check(boolean condition, String message) {
        assertTrue(condition, message);
    }

    public static void require(boolean condition, String message) {
        assertTrue(condition, message);
    }

    public static void checkState(boolean condition, String message) {
        assertTrue(condition, message);
    }

    public static void assertFalse(boolean condition, String message) {
        // The test is negated, so a true condition is the failure.
        assertTrue(!condition, message);
    }

    public static void requireFalse(boolean condition, String message) {
        assertTrue(!condition, message);
    }

    public static void assertNotNull(Object value, String message) {
        assertTrue(value != null, message);
    }

    public static void checkNotNull(Object value, String message) {
        assertTrue(value != null, message);
    }

    public static void requireNotNull(Object value, String message) {
        assertTrue(value != null, message);
    }

    public static void requireNotEmpty(String value, String message) {
        // An empty string fails just as null does.
        assertTrue(value != null && !value.isEmpty(), message);
    }

    public static void assertNull(Object value, String message) {
        assertTrue(value == null, message);
    }

    public static void checkNull(Object value, String message) {
        assertTrue(value == null, message);
    }

    public static void requireNull(Object value, String message) {
        assertTrue(value == null, message);
    }

    /** Checks that nothing is registered yet (the value is still null). */
    public static void r(Object value, String message) {
        assertTrue(value == null, message);
    }

    public static void check(Object value, Object expected, String message) {
        // Equality is null-safe: two nulls pass, a null value against a non-null expected fails,
        // and equals is never called on a null value.
        assertTrue(value == null ? expected == null : value.equals(expected), message);
    }

    public static void assertInstance(Object value, Class<?> type, String message) {
        // isInstance is false for null, so a null value fails; type itself must not be null.
        assertTrue(type.isInstance(value), message);
    }

    public static void checkInstance(Object value, Class<?> type, String message) {
        assertTrue(type.isInstance(value), message);
    }

    public static void assertEquals(long value, long expected, String message) {
        assertTrue(value == expected, message);
    }

    public static void checkEquals(long value, long expected, String message) {
        assertTrue(value == expected, message);
    }

    public static void assertDifferent(long value, long other, String message) {
        assertTrue(value != other, message);
    }

    public static void assertNotEqual(long value, long other, String message) {
        assertTrue(value != other, message);
    }

    public static void checkNotEqual(long value, long other, String message) {
        assertTrue(value != other, message);
    }

    /** Fails when the value is the one the caller forbids. */
    public static void assertValue(long value, long forbidden, String message) {
        // Every value but the forbidden one passes, e.g. value 0 with forbidden -1 passes.
        assertTrue(value != forbidden, message);
    }

    /** Fails when the value still holds its "unset" mark. */
    public static void assertSet(long value, long unset, String message) {
        assertTrue(value != unset, message);
    }

    /** Fails when the value no longer holds its "unset" mark. */
    public static void assertUnset(long value, long unset, String message) {
        // The reverse of assertSet: the check holds only while value still equals unset.
        assertTrue(value == unset, message);
    }

    public static void assertGreaterThan(long value, long bound, String message) {
        // Strict comparison: a value equal to the bound fails, e.g. 5 against 5.
        assertTrue(value > bound, message);
    }

    public static void checkMinimum(long value, long minimum, String message) {
        // Inclusive comparison: a value equal to the minimum passes, the same test as
        // requireAtLeast, checkCount and checkRange.
        assertTrue(value >= minimum, message);
    }

    public static void requireAtLeast(long value, long minimum, String message) {
        assertTrue(value >= minimum, message);
    }

    public static void checkCount(long count, long minimum, String message) {
        assertTrue(count >= minimum, message);
    }

    public static void checkRange(long value, long minimum, String message) {
        assertTrue(value >= minimum, message);
    }

    public static void checkIndex(int index, int size, String message) {
        // Half-open range: for size 3, indexes 0 to 2 pass while 3 and -1 fail; with size 0 every
        // index fails.
        assertTrue(index >= 0 && index < size, message);
    }

    public static <T extends Comparable<T>> void assertOrdered(T value, T minimum, String message) {
        // compareTo is called on value, so a null value throws instead of being logged; equal
        // values pass.
        assertTrue(value.compareTo(minimum) >= 0, message);
    }
}
