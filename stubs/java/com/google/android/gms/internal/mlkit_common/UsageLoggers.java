/* Stand-in for ML Kit's usage loggers: getLogger gives the one of that name. */
package com.google.android.gms.internal.mlkit_common;

public final class UsageLoggers {
    public static UsageLogger getLogger(String name) {
        return new UsageLogger(name);
    }
}
