/*
 * Stand-in for Google Play services' sign-in (com.google.android.gms:play-services-auth, not served as a
 * jar; a sign-in service is not rebuilt): it answers as a device without a Google account does.
 */
package com.google.android.gms.auth.api.identity;

/** A sign-in request; its options filter accounts, and the stand-in has none to filter. */
public class BeginSignInRequest {

   public static Builder builder() {
      return new Builder();
   }

   public static class Builder {

      public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
         return this;
      }

      public Builder setAutoSelectEnabled(boolean autoSelect) {
         return this;
      }

      public BeginSignInRequest build() {
         return new BeginSignInRequest();
      }
   }

   public static class GoogleIdTokenRequestOptions {

      public static Builder builder() {
         return new Builder();
      }

      public static class Builder {

         public Builder setSupported(boolean supported) {
            return this;
         }

         public Builder setServerClientId(String serverClientId) {
            return this;
         }

         public Builder setFilterByAuthorizedAccounts(boolean filter) {
            return this;
         }

         public GoogleIdTokenRequestOptions build() {
            return new GoogleIdTokenRequestOptions();
         }
      }
   }
}
