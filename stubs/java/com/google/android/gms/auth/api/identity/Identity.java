/*
 * Stand-in for Google Play services' sign-in (com.google.android.gms:play-services-auth, not served as a
 * jar; a sign-in service is not rebuilt): it answers as a device without a Google account does.
 */
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {

   public static SignInClient getSignInClient(Context context) {
      return new SignInClient();
   }
}
