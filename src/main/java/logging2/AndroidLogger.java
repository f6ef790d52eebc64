package logging2;

import android.util.Log;

import java.util.EnumMap;

import app.util.StringUtils;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * Android implementation of {@link Logger}.
 *
 * <p>This class forwards logs to Android's native logging system
 * ({@link android.util.Log}). Tag-based filtering is done by {@link Logger}
 * before these methods are called.</p>
 *
 * <h3>Responsibilities</h3>
 * <ul>
 *   <li>Map internal {@link LogTag} to Android log tags</li>
 *   <li>Optionally enrich logs with the caller's class and line</li>
 * </ul>
 *
 * <h3>Notes</h3>
 * <ul>
 *   <li>Tag cache reduces allocations in hot paths</li>
 *   <li>The application name is read once from {@link AppContextHolder}</li>
 * </ul>
 *
 */
public final class AndroidLogger extends Logger {
    /**
     * Prefix for per-LogTag Android tags: SQL logs under "WDFMK_SQL" and DEFAULT under "WDFMK_WM".
     */
    public static final String TAG_PREFIX = "WDFMK_";
    /**
     * Appended to the application-name tag only when caller info is requested.
     */
    public static final String TAG_SUFFIX = "[#_WM_#]";

    /** Cached log tags for performance (avoid string concat on each log) */
    public final EnumMap<LogTag, String> tagCache = new EnumMap<>(LogTag.class);

    /** Application name cache */
    public String appName = null;

    public AndroidLogger() {
        super(0);
    }

    @Override
    public void writeDebug(LogTag tag, String message) {
        Log.d(getTag(tag), message);
    }

    @Override
    public void writeError(LogTag tag, String message) {
        Log.e(getTag(tag), message);
    }

    @Override
    public void writeInfo(LogTag tag, String message) {
        Log.i(getTag(tag), message);
    }

    @Override
    public void writeVerbose(LogTag tag, String message) {
        Log.v(getTag(tag), message);
    }

    @Override
    public void writeWarning(LogTag tag, String message) {
        Log.w(getTag(tag), message);
    }

    /**
     * Retrieves or creates cached log tag
     * Cache avoids repeated string concatenation "WDFMK_" + tag.getCode()
     */
    public final String getTag(LogTag tag) {
        // Each entry depends only on the tag's code, so a stored value never needs to change.
        String cached = tagCache.get(tag);
        if (cached == null) {
            cached = TAG_PREFIX + tag.getCode();
            tagCache.put(tag, cached);
        }
        return cached;
    }

    /**
     * Gets application name (cached), spaces replaced by underscores
     */
    public final String getAppName() {
        // Read on the first call that needs it, so AppContextHolder.instance must be set by then.
        // Later changes to the application name are not picked up.
        if (appName == null) {
            appName = StringUtils.replace(AppContextHolder.instance.getAppName(), " ", "_", 0);
        }
        return appName;
    }

    /**
     * Builds the final (tag, message) pair shared by every write.
     *
     * @param message raw log message
     * @param showCallerInfo when true, the "[#_WM_#]" marker is appended to the tag and,
     *                       if enabled by the application, the [%1:%2] caller prefix is added
     * @return a length-2 array: [0]=adjusted tag, [1]=message
     */
    public final String[] buildTagAndMessage(String message, boolean showCallerInfo) {
        // A null message becomes an empty string for both writeWithLevel and writeErrorRaw.
        if (message == null) {
            message = "";
        }
        // These writes use the application name as the tag, not the WDFMK_ tags used by the
        // LogTag-based methods.
        String tag = getAppName();

        if (showCallerInfo) {
            tag = StringUtils.concat(tag, TAG_SUFFIX);

            // The caller prefix is added only in debug mode; outside it, only the tag changes.
            if (AppContextHolder.instance.isDebugMode()) {
                StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
                // Skip the first frame, then look for the first generated "GWD" source file
                for (int i = 1; i < stackTraceElements.length; i++) {
                    final StackTraceElement stackTraceElement = stackTraceElements[i];
                    String fileName = stackTraceElement.getFileName();
                    // If no frame's file name starts with "GWD", the message is left unchanged.
                    if (fileName != null && fileName.startsWith("GWD")) {
                        // %1, %2 and %3 receive the class name, the line number and the original
                        // message.
                        String mss = StringUtils.format("[%1:%2] %3",
                                 stackTraceElement.getClassName(),
                                 String.valueOf(stackTraceElement.getLineNumber()),
                                 message);
                        message = mss;
                        break;
                    }
                }
            }
        }
        return new String[]{ tag, message };
    }

    @Override
    public void writeWithLevel(String message, LogLevel level, boolean showCallerInfo) {
        String[] parts = buildTagAndMessage(message, showCallerInfo);
        String tag = parts[0];
        String msg = parts[1];

        // Route to appropriate Android Log method based on level
        switch (level) {
            case VERBOSE:
                Log.v(tag, msg);
                break;
            case DEBUG:
                Log.d(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case WARNING:
                Log.w(tag, msg);
                break;
            case ERROR:
                Log.e(tag, msg);
                break;
            case ASSERT:
                // android.util.Log has no shorthand for ASSERT, so println writes at that priority
                // directly.
                Log.println(Log.ASSERT, tag, msg);
                break;
            default:
                // OFF, and any level not listed, is written at debug priority.
                Log.d(tag, msg);
                break;
        }
    }

    @Override
    public void writeErrorWithThrowable(LogTag tag, String message, Throwable throwable) {
        // Uses the per-LogTag tag, unlike writeErrorRaw, which uses the application name.
        Log.e(getTag(tag), message, throwable);
    }

    @Override
    public void writeErrorRaw(String message, Throwable throwable, boolean showCallerInfo) {
        String[] parts = buildTagAndMessage(message, showCallerInfo);
        Log.e(parts[0], parts[1], throwable);
    }
}
