/*
 * Stand-in for Google ID (com.google.android.libraries.identity.googleid, served only by Google's own
 * repository; a sign-in service is not rebuilt).
 */
package com.google.android.libraries.identity.googleid;

import android.net.Uri;
import android.os.Bundle;

/** A Google account's ID token credential, read from a custom credential's data. */
public class GoogleIdTokenCredential {

   public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";

   private final Bundle data;

   private GoogleIdTokenCredential(Bundle data) {
      this.data = data;
   }

   public static GoogleIdTokenCredential createFrom(Bundle data) {
      return new GoogleIdTokenCredential(data);
   }

   public String getIdToken() {
      return data.getString("idToken");
   }

   public String getId() {
      return data.getString("id");
   }

   public String getGivenName() {
      return data.getString("givenName");
   }

   public String getFamilyName() {
      return data.getString("familyName");
   }

   public String getDisplayName() {
      return data.getString("displayName");
   }

   public Uri getProfilePictureUri() {
      return data.getParcelable("profilePictureUri");
   }
}
