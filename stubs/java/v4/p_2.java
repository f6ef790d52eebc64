package v4;

/**
 * Stand-in for Google Play services' availability codes, under the name the project calls.
 */
public class p_2 {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    /** The name of an availability code. */
    public static String g(int code) {
        return code == SUCCESS ? "SUCCESS" : code == SERVICE_MISSING ? "SERVICE_MISSING" : "UNKNOWN_ERROR_CODE(" + code + ")";
    }

    /** Whether the user can fix the code by installing or updating Play services: never on this host. */
    public static boolean s(int code) {
        return false;
    }
}
