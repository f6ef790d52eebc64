package logging2;

/**
 * Severity levels used by the logging system.
 *
 * <p>Each level defines :</p>
 * <ul>
 *   <li>a numeric priority (lower = more verbose)</li>
 *   <li>comparison rules for filtering (see {@link #isAtLeast(LogLevel)})</li>
 * </ul>
 *
 * <p>Configuration values are typically loaded from the application configuration
 * using {@link #parseOrDefault(String, LogLevel)}.</p>
 *
 * <p>This enum is immutable and thread-safe.</p>
 *
 */
public enum LogLevel {
    /** Fine-grained diagnostic logs, typically disabled in production. */
    VERBOSE(0),

    /** Development-oriented logs, not production-safe. */
    DEBUG(1),

    /** General information messages about normal application flow. */
    INFO(2),

    /** Potential issues that do not interrupt execution. */
    WARNING(3),

    /** Failures or exceptions requiring attention. */
    ERROR(4),

    /** Developer assertion failures. */
    ASSERT(5),

    /** Logging disabled. */
    OFF(99);

    /**
     * Priorities must rise with severity. OFF at 99 lies above every real level, so isAtLeast(OFF)
     * is false for all of them.
     */
    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }

    /**
     * Returns the numeric priority of the level.
     *
     * <p>Higher value = higher severity.</p>
     *
     * @return integer priority used for comparisons
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Checks whether this level is at least as severe as another level.
     *
     * <p>Used by {@link LogConfig} to determine if a message should be emitted.</p>
     *
     * <p>Example:</p>
     * <pre>
     * WARNING.isAtLeast(INFO) == true
     * DEBUG.isAtLeast(INFO) == false
     * </pre>
     *
     * @param other reference level
     * @return true if this level is more or equally severe
     */
    public boolean isAtLeast(LogLevel other) {
        return this.priority >= other.priority;
    }

    /**
     * Parses a string into a LogLevel with safe fallback.
     *
     * <p>Matching is case-insensitive.</p>
     *
     * <p>Accepted values:</p>
     * <ul>
     *   <li>VERBOSE, DEBUG, INFO, WARNING, ERROR, ASSERT, OFF</li>
     * </ul>
     *
     * <p>If parsing fails or value is null/empty, the provided default is returned.</p>
     *
     * @param value  raw string (from configuration)
     * @param def    fallback level
     * @return resolved LogLevel or default
     */
    public static LogLevel parseOrDefault(String value, LogLevel def) {
        if (value == null || value.isEmpty()) return def;
        // The value is upper-cased and must then match a name exactly. "warning" gives WARNING,
        // but "WARN" or " info" return def.
        String v = value.toUpperCase(java.util.Locale.ROOT);

        for (LogLevel lv : LogLevel.values()) {
            if (lv.name().equals(v)) {
                return lv;
            }
        }
        return def;
    }

    /**
     * Returns all defined log levels.
     *
     * <p>Note: returns a new array each time (defensive copy behavior).</p>
     *
     * @return all log levels in declaration order
     */
    public static LogLevel[] allLevels() {
        // This list is written by hand and must be kept in step with the constants when a level is
        // added.
        return new LogLevel[]{
                VERBOSE,
                DEBUG,
                INFO,
                WARNING,
                ERROR,
                ASSERT,
                OFF
        };
    }
}
