package logging2;

import java.util.function.Supplier;

/**
 * Central logging facade used across the framework.
 *
 * <p>This class provides a unified API for logging with:</p>
 * <ul>
 *   <li>multiple severity levels (verbose, debug, info, warning, error, assert)</li>
 *   <li>tagging via {@link LogTag}</li>
 *   <li>lazy message evaluation via {@link Supplier}</li>
 *   <li>platform abstraction via subclasses (e.g. {@link AndroidLogger})</li>
 * </ul>
 *
 * <h3>Design</h3>
 * <p>The Logger itself does not write logs directly. It delegates to a registered
 * subclass instance (singleton instance).</p>
 *
 * <p>Configuration is handled by {@link LogConfig}, which controls:</p>
 * <ul>
 *   <li>global log level</li>
 *   <li>per-tag log levels</li>
 * </ul>
 *
 * <h3>Performance notes</h3>
 * <ul>
 *   <li>Early exit when logging is disabled for a tag</li>
 *   <li>Lazy suppliers avoid unnecessary string construction</li>
 *   <li>Per-tag filtering avoids unnecessary method calls</li>
 * </ul>
 *
 * <h3>Usage</h3>
 * <pre>{@code
 * Logger.debug(LogTag.SQL, () -> "Query executed: " + query);
 * Logger.error(LogTag.HTTP, "Request failed", exception);
 * }</pre>
 *
 */
public abstract class Logger {

    /**
     * Volatile, so every logging call sees the latest registration without locking. It stays null
     * until setInstance, and while null every write is skipped.
     */
    public static volatile Logger instance;
    /**
     * Guards registration only. setInstance takes this lock and then LogConfig.lock inside
     * ensureInitialized, and no code may take them in the reverse order.
     */
    public static final Object lock = new Object();

    public Logger() {
    }

    /**
     * Registers the platform-specific logger implementation.
     *
     * <p>Also ensures {@link LogConfig} is initialized.</p>
     *
     * @param impl concrete implementation
     */
    public static void setInstance(Logger impl) {
        synchronized (lock) {
            instance = impl;
            // Loads configuration at registration, so initialized is already true when the first
            // logging call arrives.
            LogConfig.ensureInitialized();
        }
    }

    /**
     * Returns null before any registration.
     */
    public static Logger getInstance() {
        return instance;
    }

    /**
     * Platform-specific methods for log output.
     * These methods are implemented in subclasses (e.g. AndroidLogger)
     */
    public abstract void writeDebug(LogTag tag, String message);
    public abstract void writeError(LogTag tag, String message);
    public abstract void writeInfo(LogTag tag, String message);
    public abstract void writeVerbose(LogTag tag, String message);
    public abstract void writeWarning(LogTag tag, String message);
    /**
     * Receives no LogTag. The showCallerInfo overloads that call it perform no LogConfig check.
     */
    public abstract void writeWithLevel(String message, LogLevel level, boolean showCallerInfo);
    public abstract void writeErrorWithThrowable(LogTag tag, String message, Throwable throwable);
    public abstract void writeErrorRaw(String message, Throwable throwable, boolean showCallerInfo);

    // --- PUBLIC METHODS WITH EARLY EXIT PATTERN ---
    // Tagged methods follow this pattern:
    // 1. Check isLoggable() first (early exit if disabled)
    // 2. Extract instance to local variable (thread-safe)
    // 3. Call the actual logging method only if conditions are met

    /**
     * Logs at ERROR level with a tag and optional stack trace.
     *
     * <p>Useful for exceptions or critical failures.</p>
     *
     * @param tag log category
     * @param message description
     * @param throwable associated exception (optional)
     */
    public static void error(LogTag tag, String message, Throwable throwable) {
        // The level check runs before the instance check, so the first call loads configuration
        // even when no logger is registered.
        if (isLoggable(tag, LogLevel.ERROR)) {
            // Reads the volatile field once, so the null check and the call use the same instance
            // even if setInstance runs concurrently.
            Logger impl = instance;
            if (impl != null) {
                impl.writeErrorWithThrowable(tag, message, throwable);
            }
        }
    }

    /**
     * Logs a message at ERROR level using a lazy supplier.
     *
     * @param tag  log category
     * @param supplier deferred message creation
     */
    public static void error(LogTag tag, Supplier<String> supplier) {
        if (isLoggable(tag, LogLevel.ERROR)) {
            Logger impl = instance;
            if (impl != null) {
                // The supplier runs only when the level passes and a logger is registered;
                // otherwise it is never called.
                impl.writeError(tag, supplier.get());
            }
        }
    }


    /**
     * Logs a simple DEBUG message.
     *
     * @param message text message
     */
    public static void debug(String message) {
        // Untagged calls use LogTag.DEFAULT, so the "log.tag.default" level, if set, applies to
        // them.
        debug(LogTag.DEFAULT, message);
    }

    /**
     * Logs an ERROR with exception details.
     */
    public static void error(String message, Throwable throwable) {
        error(LogTag.DEFAULT, message, throwable);
    }

    /**
     * Logs an ERROR with exception details and optional caller info.
     */
    public static void error(String message, Throwable throwable, boolean showCallerInfo) {
        // No level check: this writes whenever a logger is registered, even with every level OFF,
        // and it never triggers configuration loading.
        Logger impl = instance;
        if (impl != null) {
            impl.writeErrorRaw(message, throwable, showCallerInfo);
        }
    }

    /**
     * Logs a lazily evaluated DEBUG message.
     *
     * <p>The supplier ensures expensive message generation is skipped if logging is disabled.</p>
     */
    public static void debug(Supplier<String> supplier) {
        debug(LogTag.DEFAULT, supplier);
    }

    /**
     * Logs a DEBUG message with a custom tag.
     */
    public static void debug(LogTag tag, String message) {
        if (isLoggable(tag, LogLevel.DEBUG)) {
            Logger impl = instance;
            if (impl != null) {
                impl.writeDebug(tag, message);
            }
        }
    }

    /**
     * Logs a lazily evaluated DEBUG message with a custom tag.
     */
    public static void debug(LogTag tag, Supplier<String> supplier) {
        if (isLoggable(tag, LogLevel.DEBUG)) {
            Logger impl = instance;
            if (impl != null) {
                impl.writeDebug(tag, supplier.get());
            }
        }
    }

    /**
     * Logs a DEBUG message with optional caller information.
     */
    public static void debug(String message, boolean showCallerInfo) {
        // Like every showCallerInfo overload, this skips LogConfig filtering and passes its level
        // straight to writeWithLevel.
        Logger impl = instance;
        if (impl != null) {
            impl.writeWithLevel(message, LogLevel.DEBUG, showCallerInfo);
        }
    }

    /**
     * Logs a simple ERROR message.
     */
    public static void error(String message) {
        error(LogTag.DEFAULT, message);
    }

    /**
     * Logs an ERROR message with a custom tag.
     */
    public static void error(LogTag tag, String message) {
        if (isLoggable(tag, LogLevel.ERROR)) {
            Logger impl = Logger.instance;
            if (impl != null) {
                impl.writeError(tag, message);
            }
        }
    }

    /**
     * Logs a lazily evaluated ERROR message.
     */
    public static void error(Supplier<String> supplier) {
        error(LogTag.DEFAULT, supplier);
    }

    /**
     * Logs an ERROR message with optional caller information.
     */
    public static void error(String message, boolean showCallerInfo) {
        Logger impl = Logger.instance;
        if (impl != null) {
            impl.writeWithLevel(message, LogLevel.ERROR, showCallerInfo);
        }
    }

    /**
     * Logs a simple INFO message.
     */
    public static void info(String message) {
        info(LogTag.DEFAULT, message);
    }

    /**
     * Logs an INFO message with a custom tag.
     */
    public static void info(LogTag tag, String message) {
        if (isLoggable(tag, LogLevel.INFO)) {
            Logger impl = Logger.instance;
            if (impl != null) {
                impl.writeInfo(tag, message);
            }
        }
    }

    /**
     * Logs a lazily evaluated INFO message.
     */
    public static void info(Supplier<String> supplier) {
        info(LogTag.DEFAULT, supplier);
    }

    /**
     * Logs an INFO message with optional caller information.
     */
    public static void info(String message, boolean showCallerInfo) {
        Logger impl = Logger.instance;
        if (impl != null) {
            impl.writeWithLevel(message, LogLevel.INFO, showCallerInfo);
        }
    }

    /**
     * Logs a lazily evaluated INFO message with a custom tag.
     */
    public static void info(LogTag tag, Supplier<String> supplier) {
        if (isLoggable(tag, LogLevel.INFO)) {
            Logger impl = Logger.instance;
            if (impl != null) {
                impl.writeInfo(tag, supplier.get());
            }
        }
    }

    /**
     * Logs a simple WARNING message.
     */
    public static void warning(String message) {
        warning(LogTag.DEFAULT, message);
    }

    /**
     * Logs a WARNING message with a custom tag.
     */
    public static void warning(LogTag tag, String message) {
        if (isLoggable(tag, LogLevel.WARNING)) {
            Logger impl = Logger.instance;
            if (impl != null) {
                impl.writeWarning(tag, message);
            }
        }
    }

    /**
     * Logs a lazily evaluated WARNING message.
     */
    public static void warning(Supplier<String> supplier) {
        warning(LogTag.DEFAULT, supplier);
    }

    /**
     * Logs a WARNING message with optional caller information.
     */
    public static void warning(String message, boolean showCallerInfo) {
        Logger impl = Logger.instance;
        if (impl != null) {
            impl.writeWithLevel(message, LogLevel.WARNING, showCallerInfo);
        }
    }

    /**
     * Logs a lazily evaluated WARNING message with a custom tag.
     */
    public static void warning(LogTag tag, Supplier<String> supplier) {
        if (isLoggable(tag, LogLevel.WARNING)) {
            Logger impl = Logger.instance;
            if (impl != null) {
                impl.writeWarning(tag, supplier.get());
            }
        }
    }

    /**
     * Logs a simple VERBOSE message.
     */
    public static void verbose(String message) {
        verbose(LogTag.DEFAULT, message);
    }

    /**
     * Logs a VERBOSE message with a custom tag.
     */
    public static void verbose(LogTag tag, String message) {
        // VERBOSE has the lowest priority, so it passes only when the effective threshold for the
        // tag is VERBOSE.
        if (isLoggable(tag, LogLevel.VERBOSE)) {
            Logger impl = Logger.instance;
            if (impl != null) {
                impl.writeVerbose(tag, message);
            }
        }
    }

    /**
     * Logs a lazily evaluated VERBOSE message.
     */
    public static void verbose(Supplier<String> supplier) {
        verbose(LogTag.DEFAULT, supplier);
    }

    /**
     * Logs a VERBOSE message with optional caller information.
     */
    public static void verbose(String message, boolean showCallerInfo) {
        Logger impl = Logger.instance;
        if (impl != null) {
            impl.writeWithLevel(message, LogLevel.VERBOSE, showCallerInfo);
        }
    }

    /**
     * Logs a lazily evaluated VERBOSE message with a custom tag.
     */
    public static void verbose(LogTag tag, Supplier<String> supplier) {
        if (isLoggable(tag, LogLevel.VERBOSE)) {
            Logger impl = Logger.instance;
            if (impl != null) {
                impl.writeVerbose(tag, supplier.get());
            }
        }
    }

    /**
     * Logs an ASSERT message with optional caller information.
     */
    public static void assertion(String message, boolean showCallerInfo) {
        // Writes even when logging is configured OFF, provided a logger is registered.
        Logger impl = Logger.instance;
        if (impl != null) {
            impl.writeWithLevel(message, LogLevel.ASSERT, showCallerInfo);
        }
    }

    /**
     * Logs an ASSERT message with a custom tag (written at warning level).
     */
    public static void assertion(LogTag tag, String message) {
        // The check uses ASSERT, the highest real level, so it passes under any threshold except
        // OFF. The output goes through writeWarning, so it appears at warning priority.
        if (isLoggable(tag, LogLevel.ASSERT)) {
            Logger impl = Logger.instance;
            if (impl != null) {
                impl.writeWarning(tag, message);
            }
        }
    }

    /**
     * Checks whether a given tag and level are enabled.
     *
     * <p>Allows caller-side guards for expensive operations.</p>
     */
    public static boolean isLoggable(LogTag tag, LogLevel level) {
        // Any call may trigger the one-time configuration load in LogConfig.
        return LogConfig.isLoggable(tag, level);
    }

    /**
     * AndroidLogger reaches this constructor through super(0); the argument is ignored.
     */
    public Logger(int unused) {
    }
}
