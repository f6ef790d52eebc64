/* Stand-in for the model types of ML Kit's usage log (see UsageLogger). */
package com.google.android.gms.internal.mlkit_common;

public enum LoggedModelType {
    CUSTOM
}
