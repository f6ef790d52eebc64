package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' availability codes (not served by Maven Central): the codes the project uses.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
