/*
 * Stand-in for Google ID (com.google.android.libraries.identity.googleid, served only by Google's own
 * repository; a sign-in service is not rebuilt).
 */
package com.google.android.libraries.identity.googleid;

import androidx.credentials.CredentialOption;

/** Asks for a Google ID token; its options filter accounts, and the stand-in has none to filter. */
public class GetGoogleIdOption extends CredentialOption {

   public static class Builder {

      public Builder setFilterByAuthorizedAccounts(boolean filter) {
         return this;
      }

      public Builder setAutoSelectEnabled(boolean autoSelect) {
         return this;
      }

      public Builder setServerClientId(String serverClientId) {
         return this;
      }

      public GetGoogleIdOption build() {
         return new GetGoogleIdOption();
      }
   }
}
