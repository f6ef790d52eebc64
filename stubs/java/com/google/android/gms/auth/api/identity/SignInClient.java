/*
 * Stand-in for Google Play services' sign-in (com.google.android.gms:play-services-auth, not served as a
 * jar; a sign-in service is not rebuilt): it answers as a device without a Google account does.
 */
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.TaskImpl;

public class SignInClient {

   /** Status 16: no account on the device can answer the request. */
   public static final int NO_MATCHING_CREDENTIAL = 16;

   /** With no Google account on the device, no credential matches: the task fails. */
   public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
      TaskImpl<BeginSignInResult> task = new TaskImpl<>();
      task.setException(new ApiException(NO_MATCHING_CREDENTIAL, "Cannot find a matching credential."));
      return task;
   }

   /** No chooser was shown, so no result holds a credential. */
   public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
      throw new ApiException(NO_MATCHING_CREDENTIAL, "No credential in the result.");
   }

   /** Status 17: the phone number hint is a Play services API this host does not have. */
   public static final int API_NOT_CONNECTED = 17;

   /** No Play services on this host: the phone number hint's intent fails. */
   public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
      TaskImpl<PendingIntent> task = new TaskImpl<>();
      task.setException(new ApiException(API_NOT_CONNECTED, "Google Play services absent"));
      return task;
   }

   /** No hint was shown, so no result holds a number. */
   public String getPhoneNumberFromIntent(Intent data) throws ApiException {
      throw new ApiException(API_NOT_CONNECTED, "Google Play services absent");
   }

   public Task<Void> signOut() {
      TaskImpl<Void> task = new TaskImpl<>();
      task.setResult(null);
      return task;
   }
}
