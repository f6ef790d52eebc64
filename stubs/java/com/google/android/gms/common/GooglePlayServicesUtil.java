package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' static helpers on availability codes (not served by Maven Central).
 */
public class GooglePlayServicesUtil {

    /** The name of an availability code. */
    public static String getErrorString(int code) {
        return code == ConnectionResult.SUCCESS ? "SUCCESS" : code == ConnectionResult.SERVICE_MISSING ? "SERVICE_MISSING" : "UNKNOWN_ERROR_CODE(" + code + ")";
    }

    /** Whether the user can fix the code by installing or updating Play services: never on this host. */
    public static boolean isUserRecoverableError(int code) {
        return false;
    }
}
