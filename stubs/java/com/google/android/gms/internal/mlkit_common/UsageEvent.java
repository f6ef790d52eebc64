/* Stand-in for an ML Kit usage-log event (see UsageLogger), made from its builder (from). */
package com.google.android.gms.internal.mlkit_common;

public class UsageEvent {
    public final String details;

    private UsageEvent(String details) {
        this.details = details;
    }

    public static UsageEvent from(UsageEventBuilder builder) {
        return new UsageEvent(builder.isDownloadedDetails != null ? String.valueOf(builder.isDownloadedDetails) : String.valueOf(builder.deleteDetails));
    }
}
