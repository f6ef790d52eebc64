/*
 * Stand-in for androidx.credentials (Credential Manager, served only by Google's own repository; a sign-in
 * service is not rebuilt): it answers as a device without a Google account does.
 */
package androidx.credentials;

/** A request for credentials: the stand-in has none to offer, so its options are not kept. */
public class GetCredentialRequest {

   GetCredentialRequest() {
   }

   public static class Builder {

      public Builder addCredentialOption(CredentialOption option) {
         return this;
      }

      public GetCredentialRequest build() {
         return new GetCredentialRequest();
      }
   }
}
