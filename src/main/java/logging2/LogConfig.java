package logging2;

import java.util.EnumMap;

import fr.pcsoft.wdjava.core.application.AppConfig;

/**
 * Central configuration for the unified logging system.
 *
 * <p>Used internally by {@link Logger} to decide whether a message should
 * be emitted based on:
 * <ul>
 *   <li>a default global minimum level</li>
 *   <li>optional tag-specific overrides</li>
 * </ul>
 *
 * <h3>Configuration properties</h3>
 * <p>Levels are read from the application configuration :</p>
 *
 * <ul>
 *   <li><b>Global level</b> :
 *       <pre>
 *       log.level=INFO
 *       </pre>
 *       Controls the default minimum verbosity level for all tags.
 *       If no global level is specified, logging is disabled by default.
 *   </li>
 *   <li><b>Tag-specific levels (optional)</b> :
 *       <pre>
 *       log.tag.sql=ERROR
 *       log.tag.http=DEBUG
 *       log.tag.ui=INFO
 *       </pre>
 *       Each tag can override the global level.
 *       Disabled by default unless explicitly activated.
 *   </li>
 * </ul>
 *
 * <h3>Initialization</h3>
 * <p>The configuration is lazily loaded on first access :</p>
 *
 * <pre>{@code
 * if (LogConfig.isLoggable(LogTag.SQL, LogLevel.DEBUG)) {
 *     Logger.debug(LogTag.SQL, "Query executed...");
 * }
 * }</pre>
 *
 * <p>It does not depend on the runtime debugger state and uses only
 * application configuration values.</p>
 *
 * <h3>Thread safety</h3>
 * <ul>
 *   <li>Reads are lock-free using {@code volatile}</li>
 *   <li>Writes are serialized with a minimal monitor</li>
 *   <li>The tag map is replaced by a new copy on write, never changed in place</li>
 * </ul>
 *
 */
public final class LogConfig {

    /**
     * These defaults stand only until the first check runs ensureInitialized, which replaces both
     * minLevel and tagLevels from configuration.
     */
    public static volatile LogLevel minLevel = LogLevel.OFF;
    public static volatile EnumMap<LogTag, LogLevel> tagLevels = new EnumMap<>(LogTag.class);
    /**
     * Set only after loadLevels completes, so a reader that sees true through this volatile also
     * sees the loaded levels.
     */
    public static volatile boolean initialized = false;
    public static final Object lock = new Object();

    /**
     * Sets the global minimum log level.
     *
     * @param level the minimum LogLevel to display
     */
    public static void setMinLevel(LogLevel level) {
        // Loads the configuration first if needed, so a later check does not overwrite this
        // value; setTagLevel behaves the same way.
        synchronized (lock) {
            ensureInitialized();
            minLevel = level;
        }
    }

    /**
     * Fast availability check.
     *
     * <p>This is the primary gate used by the logging system to avoid
     * string construction and method calls when logging is disabled.</p>
     *
     * @return {@code true} if at least one log level/tag is enabled
     */
    public static boolean isLoggingEnabled() {
        // Unsynchronized fast path: once loaded, this costs a single volatile read.
        if (!initialized) {
            ensureInitialized();
        }
        // When the global level is OFF and the tag map is empty, isLoggable can never return true.
        return (minLevel != LogLevel.OFF) || !tagLevels.isEmpty();
    }

    /**
     * Checks if a message for the given tag and level should be logged.
     *
     * <p>Evaluation order:</p>
     * <ol>
     *   <li>tag-specific disable ({@code OFF})</li>
     *   <li>tag-specific level override</li>
     *   <li>global minimum level fallback</li>
     * </ol>
     *
     * @param tag   log category
     * @param level requested severity
     * @return {@code true} if the message should be emitted
     */
    public static boolean isLoggable(LogTag tag, LogLevel level) {
        if (!initialized) {
            ensureInitialized();
        }

        // Global level set: a tag-specific level takes precedence over it
        if (minLevel != LogLevel.OFF) {
            LogLevel tagLevel = tagLevels.get(tag);
            if (tagLevel != null) {
                if (tagLevel == LogLevel.OFF) {
                    return false;
                }
                // A tag level replaces the global one even when it is less verbose. With global
                // DEBUG and tag ERROR, a DEBUG message for that tag is dropped.
                return level.getPriority() >= tagLevel.getPriority();
            }
            // Pas de niveau spécifique, utiliser le global
            return level.isAtLeast(minLevel);
        }

        // Global level OFF: only a tag-specific level can enable logging
        LogLevel tagLevel = tagLevels.get(tag);
        if (tagLevel != null) {
            if (tagLevel == LogLevel.OFF) {
                return false;
            }
            return level.getPriority() >= tagLevel.getPriority();
        }

        // When the global level is OFF and the tag has no entry, nothing is logged.
        return false;
    }

    /**
     * Ensures configuration is loaded exactly once.
     *
     * <p>Called lazily on first log usage.</p>
     */
    public static void ensureInitialized() {
        synchronized (lock) {
            // Re-checks under the lock, so threads that race past the unsynchronized check load
            // the configuration only once.
            if (!initialized) {
                loadLevels();
                initialized = true;
            }
        }
    }

    /**
     * Updates or removes a tag-specific log level.
     *
     * <p>Passing {@code null} removes the override and restores
     * fallback behavior to the global level.</p>
     *
     * <p>The map is replaced by an updated copy to keep concurrent reads safe.</p>
     *
     * @param tag   target tag
     * @param level new level or null to remove override
     */
    public static void setTagLevel(LogTag tag, LogLevel level) {
        synchronized (lock) {
            ensureInitialized();
            // Copy-on-write: readers holding the old map never see a partial update.
            EnumMap<LogTag, LogLevel> newMap = new EnumMap<>(tagLevels);
            if (level == null) {
                newMap.remove(tag);
            } else {
                newMap.put(tag, level);
            }
            tagLevels = newMap;
        }
    }

    /**
     * Loads logging configuration from {@link AppConfig}.
     *
     * <p>Supports:</p>
     * <ul>
     *   <li>{@code log.level} – global default level</li>
     *   <li>{@code log.tag.<tag>} – per-tag overrides</li>
     * </ul>
     *
     * <p>Missing or invalid values fallback to safe defaults.</p>
     */
    public static void loadLevels() {
        // Default value (OFF => disabled)
        String levelStr = AppConfig.getString(AppConfig.Section.DEBUG, "log.level", LogLevel.OFF.name());
        // Within this class, loadLevels runs only while holding lock. An unknown name such as
        // "WARN" falls back to OFF, which disables global logging.
        minLevel = LogLevel.parseOrDefault(levelStr, LogLevel.OFF);

        EnumMap<LogTag, LogLevel> map = new EnumMap<>(LogTag.class);
        for (LogTag tag : LogTag.values()) {
            // Keys use the enum name, not the code, so GEOTRACKING reads "log.tag.geotracking".
            String tagVal = AppConfig.getString(AppConfig.Section.DEBUG, tag.getLogTagKey(), null);
            if (tagVal != null && !tagVal.isEmpty()) {
                // Invalid values are skipped rather than stored, so that tag follows the global
                // level.
                LogLevel tagLevel = LogLevel.parseOrDefault(tagVal, null);
                if (tagLevel != null) {
                    // An explicit OFF is stored, and it silences the tag even when the global
                    // level would allow the message.
                    map.put(tag, tagLevel);
                }
            }
        }

        // Published as a new map, so concurrent readers switch over with a single volatile write.
        tagLevels = map;
    }

    /**
     * Reloads configuration at runtime from the application configuration.
     *
     * <p>This does not replay already emitted logs.</p>
     */
    public static void reloadLevels() {
        synchronized (lock) {
            // Also sets initialized, so a reload before the first check stands in for the lazy
            // load.
            loadLevels();
            initialized = true;
        }
    }
}
