/*
 * Stand-in for Google Play services' sign-in (com.google.android.gms:play-services-auth, not served as a
 * jar; a sign-in service is not rebuilt): it answers as a device without a Google account does.
 */
package com.google.android.gms.auth.api.identity;

import android.net.Uri;

/** The account chosen in the chooser (never made by the stand-in). */
public interface SignInCredential {

   String getGoogleIdToken();

   String getId();

   String getGivenName();

   String getFamilyName();

   String getDisplayName();

   Uri getProfilePictureUri();
}
