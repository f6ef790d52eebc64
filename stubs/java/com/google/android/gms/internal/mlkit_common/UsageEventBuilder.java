/* Stand-in for ML Kit's usage-log event builder (see UsageLogger): isDownloadedDetails or deleteDetails holds the event's details. */
package com.google.android.gms.internal.mlkit_common;

public class UsageEventBuilder {
    public Object isDownloadedDetails;
    public Object deleteDetails;

    public UsageEventBuilder(int unused) {
    }
}
