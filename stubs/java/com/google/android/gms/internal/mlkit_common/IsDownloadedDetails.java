/* Stand-in for the details of an ML Kit usage-log event, whether a model is downloaded (see UsageLogger): the model's type
 * and the outcome, built into text by build. */
package com.google.android.gms.internal.mlkit_common;

public class IsDownloadedDetails {
    public LoggedModelType modelType;
    public Boolean downloaded;

    public IsDownloadedDetails(int unused) {
    }

    public String build() {
        return modelType + " " + downloaded;
    }
}
