/* Stand-in for ML Kit's usage logger (usage reports to Google): the events are written to the device's log. */
package com.google.android.gms.internal.mlkit_common;

import android.util.Log;

public class UsageLogger {
    private final String name;

    UsageLogger(String name) {
        this.name = name;
    }

    public void log(UsageEvent event, UsageEventName kind) {
        Log.i("MlKit-" + name, kind + ": " + event.details);
    }
}
