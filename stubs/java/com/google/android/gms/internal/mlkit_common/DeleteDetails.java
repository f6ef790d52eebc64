/* Stand-in for the details of an ML Kit usage-log event, a model's deletion (see UsageLogger): the model's type and the
 * outcome, built into text by build. */
package com.google.android.gms.internal.mlkit_common;

public class DeleteDetails {
    public LoggedModelType modelType;
    public boolean successful;

    public DeleteDetails(int unused) {
    }

    public String build() {
        return modelType + " " + successful;
    }
}
