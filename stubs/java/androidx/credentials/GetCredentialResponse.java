/*
 * Stand-in for androidx.credentials (Credential Manager, served only by Google's own repository; a sign-in
 * service is not rebuilt): it answers as a device without a Google account does.
 */
package androidx.credentials;

/** The credential a request got (never made by the stand-in). */
public interface GetCredentialResponse {

   Credential getCredential();
}
