/*
 * Reads and changes screen brightness through Settings.System, converting between a 0-100
 * percentage and the system's 0-255 value, and switches the automatic mode. setBrightness writes
 * the system setting and also overrides the current window's brightness. A manual override is
 * removed on that window's next pause. setAutoBrightness compares with isAutoBrightness and goes
 * through setBrightness, where -1 requests automatic mode.
 */
package app.devicecontrol;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import compat.AndroidVersion;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.permission.PermissionManager;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.activite.WDActivityListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import logging.Logger;

/**
 * Contrôle de la luminosité de l'appareil
 */

public class ScreenBrightness
{
  /**
   * Returned when there is no context or the setting is missing.
   */
  public final static int BRIGHTNESS_UNKNOWN = -1;
  
  public final static String BRIGHTNESS_MODE_KEY = "screen_brightness_mode";
  
  public static final int BRIGHTNESS_MODE_MANUAL = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
  
  public static final int BRIGHTNESS_MODE_AUTO = Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;


  /**
   * Luminosité actuelle
   * @return 0-100
   */
  
  public static final int getBrightness()
  {
    Context ctx = AppContextHolder.instance.context;
    
    if(ctx == null)
    {
      return BRIGHTNESS_UNKNOWN;
    }
    
    ContentResolver contentResolver = ctx.getContentResolver();

    try
    {
      // The 0-255 setting becomes a rounded percentage, for example 128 / 255 * 100 = 50.2, giving
      // 50.
      return (int) Math.round((Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255.0) * 100.0);
    }
    catch(Settings.SettingNotFoundException e)
    {
      return BRIGHTNESS_UNKNOWN;
    }
  }

  /**
   * Demander la mise à jour de la luminosité
   * @param nNiveau 0-100, ou -1 pour la luminosité automatique
   * @throws DeviceException paramétrage impossible
   */
  
  public static final void setBrightness(int nNiveau) throws DeviceException
  {
    Context ctx = AppContextHolder.instance.context;

    // Without a context the call does nothing and throws nothing.
    if(ctx != null)
    {
      try
      {
        PermissionManager.d(android.Manifest.permission.WRITE_SETTINGS);
      }
      catch(PermissionManager.MissingPermissionException e)
      {
        // A missing permission is rethrown as a DeviceException with code 101796 and the original
        // message.
        throw new DeviceException(101796, e.getMessage());
      }

      ContentResolver contentResolver = ctx.getContentResolver();

      int nScreenBrightness;
      
      final WDFenetre fenetre = (WDFenetre) WDAppelContexte.getContexte().getCurrentWindow();

      if(nNiveau == -1)
      {
        // Automatic mode is written as 1; the window override of -1 makes the window follow the
        // system value. Below FROYO a -1 request changes nothing.
        if(Build.VERSION.SDK_INT >= AndroidVersion.ApiLevel.FROYO.apiLevel)
        {
          // We set the general brightness settings to auto-mode
          Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
          
          if(fenetre != null)
          {
            Activity activity = fenetre.getActivite();
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = -1;
            window.setAttributes(layoutParams);
          }
          
          return;
        }
      }
      else
      {
        // The percentage is scaled to 0-255 and clamped, so 50 gives 127.5, which rounds to 128,
        // 150 gives 255 and -5 gives 0.
        nScreenBrightness = (int) Math.round(Math.min(255, Math.max(0, nNiveau * 2.55)));

        if(Build.VERSION.SDK_INT >= AndroidVersion.ApiLevel.FROYO.apiLevel)
        {
          // We set the general brightness to manual mode
          Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0); // Manual mode
        }
        
        // We trigger brightness change
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, nScreenBrightness);

        if(fenetre != null)
        {
          // force the brightness change on WLanguage activity
          Activity activity = fenetre.getActivite();

          Window window = activity.getWindow();
          WindowManager.LayoutParams layoutParams = window.getAttributes();

          // The window takes a 0-1 fraction, so 128 becomes about 0.502.
          layoutParams.screenBrightness = nScreenBrightness / 255f;

          window.setAttributes(layoutParams);
        
          // The listener runs once: on the first pause it restores the window to the system value
          // and removes itself.
          fenetre.ajouterEcouteurActivite(new WDActivityListener()
          {
            @Override
            public void onPause(Activity activity)
            {
              Window win = fenetre.getActivite().getWindow();
              WindowManager.LayoutParams winParams = win.getAttributes();
              if(winParams.screenBrightness != -1)
              {
                winParams.screenBrightness = -1;
                win.setAttributes(winParams);
              }
              fenetre.supprimerEcouteurActivite(this);
            }
          });
        }
      }
    }
  }
  
  /**
   * Activer ou désactiver la luminosité automatique
   * @param bAuto Démarrer ou arrêter le mode automatique
   * @throws DeviceException Si non autorisé sur l'appareil
   */
  
  public static final void setAutoBrightness(boolean bAuto) throws DeviceException
  {
    // Nothing changes when the device is already in the requested mode.
    if(bAuto == isAutoBrightness())
    {
      return;
    }
    
    if(bAuto)
    {
      setBrightness(-1);
    }
    else
    {
      // Leaving automatic mode writes the current level back as a manual value.
      setBrightness(getBrightness());
    }
  }


  /**
   * Indique si la luminosité automatique de l'appareil est activée
   * @return true si la luminosité est en mode automatique
   */
  
  public static final boolean isAutoBrightness()
  {
    if(Build.VERSION.SDK_INT >= AndroidVersion.ApiLevel.FROYO.apiLevel)
    {
      Context ctx = AppContextHolder.instance.context;
    
      if(ctx == null)
      {
        return false;
      }
      
      ContentResolver contentResolver = ctx.getContentResolver();
      int mode;
      try
      {
        mode = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
      }
      catch(Settings.SettingNotFoundException e)
      {
        Logger.warn("Param\u00e8tre de luminosit\u00e9 automatique non trouv\u00e9.", e);
        return false;
      }
      // 1 is the automatic mode value; below FROYO the result is always false.
      return mode == 1;
    }
    return false;
  }
  
}
