package logging2;

/**
 * Categorization tags used by the logging system.
 *
 * <p>Each tag represents a functional area of the framework (UI, SQL, HTTP, etc.)
 * and allows filtering of logs at runtime.</p>
 *
 * <h3>Configuration properties</h3>
 * <p>Each tag maps to a property key used in project configuration :</p>
 *
 * <pre>
 * log.tag.sql=ERROR
 * log.tag.http=DEBUG
 * log.tag.ui=INFO
 * </pre>
 *
 * <p>Global level (OFF by default) :</p>
 *
 * <pre>
 * log.level=OFF
 * </pre>
 *
 * <h3>Behavior</h3>
 * <ul>
 *   <li>logging is disabled by default (OFF)</li>
 *   <li>a tag-specific level overrides the global level when explicitly defined</li>
 *   <li>invalid or missing values are ignored</li>
 * </ul>
 *
 * <h3>Important notes</h3>
 * <ul>
 *   <li>Tags are immutable and shared across the logging subsystem</li>
 *   <li>Filtering is performed at runtime by {@link LogConfig}</li>
 * </ul>
 *
 */
public enum LogTag {
    /** Core engine operations and internal framework messages. */
    CORE("CORE"),

    /** Uncaught or tracked Java exceptions. */
    EXCEPTION("EXCEPTION"),

    /** Developer-level assertions and runtime verifications. */
    ASSERT("ASSERT"),

    /** UI rendering, navigation, controls lifecycle and form operations. */
    UI("UI"),

    /** BDD engine logs (steps, scenarios, environment). */
    BDD("BDD"),

    /** SQL operations, connectors, queries, transactions. */
    SQL("SQL"),

    /** HTTP requests, responses, client/server communications. */
    HTTP("HTTP"),

    /** SOAP client requests, WSDL parsing and envelope handling. */
    SOAP("SOAP"),

    /** FTP client operations: login, transfers, file listing and error cases. */
    FTP("FTP"),

    /** REST communications: endpoints, serialization, payloads. */
    REST("REST"),

    /** JSON parsing, serialization and path resolution. */
    JSON("JSON"),

    /** XML parsing, DOM mapping, binding to internal structures. */
    XML("XML"),

    /** Chatbot, natural language processing & AI integrations. */
    CHATIA("CHATIA"),

    /** GEO / tracking / location-related services. */
    GEOTRACKING("GEO"),

    /** Bluetooth operations: scanning, pairing, GATT. */
    BLUETOOTH("BT"),

    /** NFC operations: tag reading/writing, event handling. */
    NFC("NFC"),

    /** Push notifications: registration, delivery, callbacks. */
    PUSH("PUSH"),

    /** GPW engine-specific logs. */
    GPW("GPW"),

    /** Live update events and incremental updates. */
    LIVE_UPDATE("LU"),

    /** Debugger-related operations, breakpoints, inspectors. */
    DEBUGGER("DBG"),

    /** Telemetry and usage statistics. */
    TELEMETRIE("TLM"),

    /** Contacts access and contacts-related operations. */
    CONTACTS("CONTACTS"),

    /** Camera-related operations : photo, scanning, preview. */
    CAMERA("CAM"),

    /** Accelerometer, gyroscope, magnetometer. */
    SENSORS("SENSORS"),

    /** In-App Purchases (Android Google Play / iOS App Store). */
    INAPP("INAPP"),

    /** Google Drive integration (upload, sync, access). */
    GDRIVE("GDRIVE"),

    /** Firebase-related operations (Push Notifications, etc.). */
    FIREBASE("FB"),

    /** Speech recognition (voice-to-text). */
    SPEECH("SPEECH"),

    /** Optical Character Recognition (OCR) features. */
    OCR("OCR"),

    /** PDF generation, parsing, conversion and rendering. */
    PDF("PDF"),

    /** Printing subsystem : printer discovery, print jobs and rendering. */
    PRINT("PRINT"),

    /** Multithreading, background execution and synchronization. */
    THREAD("THREAD"),

    /** Trial Mode management and license restrictions. */
    TRIAL("TRIAL"),

    /** SVG support. */
    SVG("SVG"),

    /** Default WM tag for uncategorized messages. */
    DEFAULT("WM");

    /**
     * Prefix for configuration keys only; it has no connection to AndroidLogger.TAG_PREFIX.
     */
    public static final String TAG_PREFIX = "log.tag.";
    /**
     * parseOrDefault returns the first constant, in declaration order, whose name or code matches.
     * A code equal to another constant's name therefore resolves to whichever constant comes
     * first.
     */
    public final String code;

    LogTag(String code) {
        this.code = code;
    }

    /**
     * Parses a string tag name into a LogTag instance.
     *
     * <p>This method is used when reading user-defined configuration values.</p>
     *
     * <p>The comparison is :</p>
     * <ul>
     *   <li>case-insensitive</li>
     *   <li>strict (must match enum name or code)</li>
     * </ul>
     *
     * <p>If no match is found, the {@code defaultTag} is returned.</p>
     *
     * @param value      textual representation (e.g. "sql", "UI", "http")
     * @param defaultTag fallback tag if parsing fails
     * @return resolved LogTag or defaultTag
     */
    public static LogTag parseOrDefault(String value, LogTag defaultTag) {
        if (value == null || value.isEmpty()) return defaultTag;

        // Every name and code is upper case, so "geo", "Geo" and "geotracking" all resolve to
        // GEOTRACKING.
        String v = value.toUpperCase(java.util.Locale.ROOT);
        for (LogTag tag : LogTag.values()) {
            if (tag.name().equals(v) || tag.code.equals(v)) {
                return tag;
            }
        }

        return defaultTag;
    }

    /**
     * Returns a list of all available log tags.
     *
     * @return a new array of all tags, in declaration order
     */
    public static LogTag[] allTags() {
        // A hand-written copy of the declaration order: a new constant must be added here too.
        // LogConfig iterates values() and needs no change.
        return new LogTag[]{
                CORE,
                EXCEPTION,
                ASSERT,
                UI,
                BDD,
                SQL,
                HTTP,
                SOAP,
                FTP,
                REST,
                JSON,
                XML,
                CHATIA,
                GEOTRACKING,
                BLUETOOTH,
                NFC,
                PUSH,
                GPW,
                LIVE_UPDATE,
                DEBUGGER,
                TELEMETRIE,
                CONTACTS,
                CAMERA,
                SENSORS,
                INAPP,
                GDRIVE,
                FIREBASE,
                SPEECH,
                OCR,
                PDF,
                PRINT,
                THREAD,
                TRIAL,
                SVG,
                DEFAULT
        };
    }

    /**
     * Returns the configuration key associated with this tag.
     *
     * <p>Used to read tag-specific log levels from configuration.</p>
     *
     * <p>Example:</p>
     * <pre>
     * SQL → "log.tag.sql"
     * HTTP → "log.tag.http"
     * </pre>
     *
     * @return full configuration property key
     */
    public String getLogTagKey() {
        // Uses the enum name, not the code. GEOTRACKING gives "log.tag.geotracking" and
        // LIVE_UPDATE gives "log.tag.live_update", never "log.tag.geo" or "log.tag.lu".
        return TAG_PREFIX + this.name().toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * Returns the internal compact tag code.
     *
     * <p>Used by {@code AndroidLogger} to build the Android log tag.</p>
     *
     * @return short tag identifier (e.g. "WM", "SQL")
     */
    public String getCode() {
        // The code differs from the name for several tags: BLUETOOTH returns "BT", LIVE_UPDATE
        // returns "LU", DEFAULT returns "WM".
        return code;
    }
}
