/* Stand-in for Play services' Preconditions (ML Kit's custom remote models, app.remote.CustomRemoteModelManager). */
package com.google.android.gms.common.internal;

public final class Preconditions {
    /** The text, when it is neither null nor empty. */
    public static String checkNotEmpty(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }
}
