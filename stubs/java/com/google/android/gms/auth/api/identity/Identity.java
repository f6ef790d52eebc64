/*
 * Stand-in for Play services' Identity sign-in client (phone number hint). This host has no Play services:
 * the hint's intent fails with an ApiException, and no number can be read from a result.
 */
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import tasks.TaskImpl;

public class Identity {
   public static final String MESSAGE = "Google Play services absent";

   public static SignInClient getSignInClient(Activity activity) {
      return new SignInClient();
   }

   public static class SignInClient {
      public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
         TaskImpl<PendingIntent> task = new TaskImpl<>();
         task.setException(new ApiException(MESSAGE));
         return task;
      }

      public String getPhoneNumberFromIntent(Intent data) throws ApiException {
         throw new ApiException(MESSAGE);
      }
   }
}
