/* Stand-in for the names of the events of ML Kit's usage log (see UsageLogger). */
package com.google.android.gms.internal.mlkit_common;

public enum UsageEventName {
    REMOTE_MODEL_DELETE_ON_DEVICE,REMOTE_MODEL_IS_DOWNLOADED
}
