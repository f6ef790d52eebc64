package v4;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check, under the name the project calls: this host
 * has no Play services, so the check answers {@link p_2#SERVICE_MISSING}.
 */
public class k_2 {
    private static final k_2 INSTANCE = new k_2();

    public static k_2 x() {
        return INSTANCE;
    }

    /** The availability code: 0 when Play services can be used. */
    public int j(Context context) {
        return p_2.SERVICE_MISSING;
    }
}
