/*
 * Shows the system biometric prompt on the current activity and passes its outcome to a WDCallback
 * as a result code and a message. authenticate stores the callback in the static field and builds
 * a BiometricPrompt whose handlers map each outcome to a code. Every report goes through
 * postResult, which runs the callback on the UI thread. The static callback also marks a request
 * in progress: it is set before the prompt appears and cleared after the final report, and while
 * it is set a new call is refused.
 */
package app.devicecontrol;

import android.annotation.TargetApi;
import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;

import app.activity.ActivityIntents;
import androidx.annotation.NonNull;
import app.config.Tag;
import executor.ExecutorHelper;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import logging.Logger;
import app.message.MessageBundles;
import app.ui2.UiThreadHelper;

/**
 * Authentification biométrique
 */

@TargetApi(28)
public class BiometricAuth
{
  
  public static final int RESULT_SUCCESS = 0;
  public static final int RESULT_ERROR = 1;
  public static final int RESULT_FAILED = 2;
  public static final int RESULT_LOCKOUT = 3;
  
  public static WDCallback callback = null;
  
  public static WDCallback setCallback(WDCallback cb)
  {
    callback = cb;
    return cb;
  }

  public static void reportResult(int nCode, String sError) 
  {
    postResult(nCode, sError);
  }
  
  public synchronized static void authenticate(Tag tag, String sReason, String sCancelAction)
  {
    if(callback != null)
    {
      // The refusal is posted to the callback of the request already running, because the new
      // caller's callback has not been created yet.
      postResult(RESULT_ERROR, MessageBundles.getErrorMessage("AUTHENTIFICATION_BIOMETRIQUE_EN_COURS"));
      return;
    }

    callback = WDCallback.create(tag, -1, true);

    Activity activity = ActivityIntents.getCurrentActivity();
    Logger.assertInstance(activity, AppCompatActivity.class, "Aucune activit\u00e9 en cours.");
    
    // A null activity also fails this test; the callback is cleared after the report so that a
    // later call is not refused.
    if(!(activity instanceof AppCompatActivity))
    {
      postResult(RESULT_ERROR, MessageBundles.getErrorMessage("ECHEC_AUTHENTIFICATION"));
      setCallback(null);
      return;
    }
    
    AppContextHolder appContextHolder = AppContextHolder.getInstance();
    
    // A pending title takes precedence; otherwise the application name is used.
    String sTitle = appContextHolder.getPendingTitle();
    if(sTitle == null)
    {
      sTitle = appContextHolder.getAppName();
    }
    
    BiometricPrompt prompt = new BiometricPrompt((AppCompatActivity) activity, ExecutorHelper.getExecutor(activity), new BiometricPrompt.AuthenticationCallback()
    {
      @Override
      public void onAuthenticationError(int errorCode, @NonNull CharSequence errString)
      {
        super.onAuthenticationError(errorCode, errString);

        CharSequence sMsg = errString;
        int nCode = RESULT_ERROR;
        // Missing or unavailable hardware gives RESULT_FAILED, user cancel keeps RESULT_ERROR with
        // a localized message, the negative button gives RESULT_LOCKOUT with no detail, and any
        // other code keeps RESULT_ERROR with the system text.
        switch(errorCode)
        {
          case BiometricPrompt.ERROR_HW_UNAVAILABLE :
          case BiometricPrompt.ERROR_HW_NOT_PRESENT :
            nCode = RESULT_FAILED;
            break;

          case BiometricPrompt.ERROR_USER_CANCELED :        // "Annulation par utilisateur"
            sMsg = MessageBundles.getErrorMessage("ACTION_ANNULEE_UTILISATEUR");
            break;

          case BiometricPrompt.ERROR_NEGATIVE_BUTTON :
            nCode = RESULT_LOCKOUT;
            sMsg = "";
            break;
        }
        // The message is the failure heading, CRLF, then the detail, so a negative-button press
        // yields the heading followed by an empty line.
        reportResult(nCode, MessageBundles.getErrorMessage("#ECHEC_AUTHENTIFICATION") + "\r\n" + sMsg);
        setCallback(null);
      }

      @Override
      public void onAuthenticationFailed()
      {
        super.onAuthenticationFailed();
      }

      @Override
      public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result)
      {
        super.onAuthenticationSucceeded(result);
        reportResult(RESULT_SUCCESS, "");
        setCallback(null);
      }
    });
    
    BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
            .setTitle(sTitle)
            .setSubtitle(sReason)
            .setNegativeButtonText(sCancelAction)
            .build();
    // Returns at once; the outcome arrives later through the handlers above, which run on the
    // executor from ExecutorHelper.
    prompt.authenticate(promptInfo);
  }
  
  public static void postResult(final int nCode, final String sError)
  {
    // le callback est capturé avant d'être éventuellement remis à null
    final WDCallback cb = callback;
    if(cb != null)
    {
      UiThreadHelper.getHandler().post(new Runnable()
      {
        @Override
        public void run()
        {
          cb.execute(new WDObjet[]{new WDEntier4(nCode), new WDChaine(sError)});
        }
      });  
    }
  }
  
}
