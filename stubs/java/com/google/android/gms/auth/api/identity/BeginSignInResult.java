/*
 * Stand-in for Google Play services' sign-in (com.google.android.gms:play-services-auth, not served as a
 * jar; a sign-in service is not rebuilt): it answers as a device without a Google account does.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

/** What a successful beginSignIn hands on: the chooser to launch (never made by the stand-in). */
public interface BeginSignInResult {

   PendingIntent getPendingIntent();
}
