/*
 * Stand-in for androidx.credentials (Credential Manager, served only by Google's own repository; a sign-in
 * service is not rebuilt): it answers as a device without a Google account does.
 */
package androidx.credentials;

import android.app.Activity;
import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class CredentialManager {

   public static CredentialManager create(Context context) {
      return new CredentialManager();
   }

   /** With no Google account on the device, no credential answers the request: onError, on the executor. */
   public void getCredentialAsync(Activity activity, GetCredentialRequest request, CancellationSignal cancellationSignal,
         Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
      executor.execute(() -> callback.onError(new GetCredentialException("No credentials available.")));
   }

   /** There is no credential state to clear. */
   public Object clearCredentialState(ClearCredentialStateRequest request, Continuation<? super Unit> continuation) {
      continuation.resumeWith(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
