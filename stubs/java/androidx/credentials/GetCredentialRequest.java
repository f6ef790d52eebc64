/*
 * Stand-in for androidx.credentials (Credential Manager, served only by Google's own repository; a sign-in
 * service is not rebuilt): it answers as a device without a Google account does.
 */
package androidx.credentials;

import java.util.ArrayList;
import java.util.List;

public class GetCredentialRequest {

   public final List<CredentialOption> options;

   GetCredentialRequest(List<CredentialOption> options) {
      this.options = options;
   }

   public static class Builder {

      private final List<CredentialOption> options = new ArrayList<>();

      public Builder addCredentialOption(CredentialOption option) {
         options.add(option);
         return this;
      }

      public GetCredentialRequest build() {
         return new GetCredentialRequest(options);
      }
   }
}
