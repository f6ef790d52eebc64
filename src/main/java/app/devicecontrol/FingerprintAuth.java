/*
 * Runs a fingerprint check through FingerprintManager behind a custom AlertDialog and passes the
 * outcome to a WDCallback as a code and a message. authenticate stores the callback, checks
 * hardware and enrolment, and builds the dialog with a title, a themed icon, the reason and two
 * buttons. It then creates a CancellationSignal and starts listening. Manager events are forwarded
 * to this object's overrides only while cancelSignal still holds that request's signal. Each final
 * event reports first and then calls resetState, which clears the callback, the signal and the
 * counter and dismisses the dialog. A non-null cancelSignal marks a request in progress.
 */
package app.devicecontrol;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.activity.ActivityIntents;
import app.config.Tag;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.image.svg.SvgRenderer;
import logging.Logger;
import app.message.MessageBundles;
import app.scheduling.ChartConstants;
import app.ui2.UiThreadHelper;
import app.util.StringUtils;

@TargetApi(23)
public class FingerprintAuth extends FingerprintManager.AuthenticationCallback
{
  public static final int RESULT_SUCCESS = 0;
  public static final int RESULT_ERROR = 1;
  public static final int RESULT_FAILED = 2;
  public static final int RESULT_LOCKOUT = 3;
  
  public static final String FINGERPRINT_RES_NAME = "wm_fingerprint";
  public static FingerprintAuth instance;
  
  public WDCallback callback = null;
  public CancellationSignal cancelSignal = null;
  public AlertDialog dialog = null;
  /**
   * Counts rejected fingers for the current request; only the first one changes the dialog.
   */
  public int failedAttempts = 0;
  /**
   * Fetched once when the singleton is built; a null manager makes authenticate report
   * RESULT_FAILED.
   */
  public FingerprintManager fingerprintManager = (FingerprintManager) AppContextHolder.instance.context.getSystemService(Context.FINGERPRINT_SERVICE);
  
  public static final FingerprintAuth getInstance()
  {
    if(instance == null)
    {
      instance = new FingerprintAuth();
    }
    return instance;
  }
  
  public final void cancelAuthentication()
  {
    // After resetState sets cancelSignal to null, late events from the cancelled signal fail the
    // identity check in the forwarding callback and are dropped.
    CancellationSignal signal = cancelSignal;
    if(signal != null)
    {
      signal.cancel();
    }
    resetState();
  }
  
  public final void reportResult(final int nCode, final String sError)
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
  
  public final synchronized void authenticate(Tag tag, final String sReason, final String sCancelAction)
  {
    // While a request is running the call returns without any report.
    if(cancelSignal == null)
    {
      callback = WDCallback.create(tag, -1, 1);

      // In this branch and the next no signal is created, so the callback is kept but a following
      // call is still accepted.
      if(fingerprintManager == null || !fingerprintManager.isHardwareDetected())
      {
        reportResult(RESULT_FAILED, "");
      }
      else if(!fingerprintManager.hasEnrolledFingerprints())
      {
        reportResult(RESULT_FAILED, "");
      }
      else
      {
        AppContextHolder appContextHolder = AppContextHolder.instance;
        
        Activity activity = ActivityIntents.currentActivity;
        Logger.assertNotNull(activity, "Aucune activit\u00e9 en cours.");
        
        // Without an activity nothing is shown and nothing is reported.
        if(activity != null)
        {
          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
          builder.setCancelable(true)
                  .setOnCancelListener(new DialogInterface.OnCancelListener()
        {
          @Override
          public void onCancel(DialogInterface dialog)
          {
            // The back key and the negative button, through dialog.cancel(), both end here. The
            // report must come before cancelAuthentication because resetState clears the callback
            // that reportResult reads.
            reportResult(RESULT_ERROR, MessageBundles.getErrorMessage("#ACTION_ANNULEE_UTILISATEUR"));
            cancelAuthentication();
          }
        });
          
          String sTitle = appContextHolder.pendingTitle;
          // The pending title is consumed, so it applies to this dialog only.
          appContextHolder.pendingTitle = null;
          if(sTitle == null)
          {
            sTitle = appContextHolder.getAppName();
          }
          
          builder.setTitle(sTitle);
          
          // icône
          WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();
          
          // The resource name gets a suffix matching the window theme, for example
          // wm_fingerprint_white for a dark window; a result of 0 from getIdentifier means the
          // resource is missing and no icon is shown.
          String sVar = "wm_fingerprint";
          if(fenetre != null && fenetre.isDark())
          {
            sVar += "_white";
          }
          else
          {
            sVar += "_black";
          }
          
          int nResId = appContextHolder.context.getResources().getIdentifier(sVar, "raw", appContextHolder.context.getPackageName());
          
          if(nResId > 0)
          {
            // The SVG is rendered as a square bitmap 72 dp on each side, converted to pixels.
            int nSize = ChartConstants.dpToPx(72.0F, ChartConstants.DP);
            Bitmap bitmap = SvgRenderer.render(nResId, nSize, nSize);
            if(bitmap != null)
            {
              ImageView imageView = new ImageView(activity);
              imageView.setImageBitmap(bitmap);
              builder.setView(imageView);
            }
          }
          
          // message
          builder.setMessage(sReason);
          
          // boutons
          DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
          {
            @Override
            public void onClick(DialogInterface dialog, int nButton)
            {
              // The negative button only cancels the dialog, so its report comes from the cancel
              // listener. The neutral button reports RESULT_LOCKOUT itself. No positive button is
              // set, so other values do nothing.
              switch(nButton)
              {
                case DialogInterface.BUTTON_NEGATIVE :
                  dialog.cancel();
                  break;
                case DialogInterface.BUTTON_NEUTRAL :
                  reportResult(RESULT_LOCKOUT, "");
                  cancelAuthentication();
                  break;
                default :
                  return;
              }
            }
          };    
          
          builder.setNegativeButton(MessageBundles.getUiMessage("#ANNULER"), listener); 
          // The neutral button carries sCancelAction; it is hidden after show and made visible on
          // the first rejected attempt, and only if its label is not empty.
          builder.setNeutralButton(sCancelAction, listener);
          
          // crée le dialog
          dialog = builder.create();
          // A fresh signal per request lets cancelAuthentication stop it and lets the forwarding
          // callback tell this request's events from older ones.
          final CancellationSignal signal = new CancellationSignal();
          cancelSignal = signal;
          // Results of an earlier, already cancelled authentication are dropped.
          fingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback()
          {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence text)
            {
              if(cancelSignal == signal)
              {
                FingerprintAuth.this.onAuthenticationError(errorCode, text);
              }
            }
            
            @Override
            public void onAuthenticationFailed()
            {
              if(cancelSignal == signal)
              {
                FingerprintAuth.this.onAuthenticationFailed();
              }
            }
            
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result)
            {
              if(cancelSignal == signal)
              {
                FingerprintAuth.this.onAuthenticationSucceeded(result);
              }
            }
          }, null);
          // AlertDialog creates its buttons during show, so getButton would return null before
          // this call.
          dialog.show();
          
          // Touches outside the dialog no longer cancel it, while the back key still does because
          // the builder is cancelable.
          dialog.setCanceledOnTouchOutside(false);
          dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.GONE);
        }
      }
    }
  }
  
 
  public final void resetState()
  {
    callback = null;
    cancelSignal = null;
    failedAttempts = 0;
    
    if(dialog != null)
    {
      // dismiss does not fire the OnCancelListener, so resetting never produces a second report.
      dialog.dismiss();
      dialog = null;
    }
  }
  
  @Override
  public void onAuthenticationError(int errorCode, CharSequence text)
  {
    super.onAuthenticationError(errorCode, text);

    // Any error ends the request: the failure heading, CRLF and the system text are reported, then
    // the state is reset.
    final String sError = MessageBundles.getErrorMessage("#ECHEC_AUTHENTIFICATION") + "\r\n" + text;
    
    reportResult(RESULT_ERROR,sError);
    resetState();
  }
  
  @Override
  public void onAuthenticationFailed()
  {
    super.onAuthenticationFailed();
    
    failedAttempts++;
    // Later rejections only increment the counter; the dialog stays open and nothing is reported.
    if(failedAttempts == 1)
    {
      dialog.setTitle(MessageBundles.getUiMessage("#REESSAYER"));
      Button btn = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
      if(btn != null && !StringUtils.isEmpty(btn.getText().toString())) // if button initialized with a text, we activate it
      {
        btn.setVisibility(View.VISIBLE);
      }
    }
  }
  
  @Override
  public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result)
  {
    super.onAuthenticationSucceeded(result);
    
    reportResult(RESULT_SUCCESS, "");
    resetState();
  }
  
}
