/* Stand-in for Play services' Preconditions (ML Kit's custom remote models, app.remote.CustomRemoteModelManager). */
package b5;

public final class s_2 {
    /** checkNotEmpty: the text, when it is neither null nor empty. */
    public static String l(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }
}
