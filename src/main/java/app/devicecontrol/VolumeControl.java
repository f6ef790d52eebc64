package app.devicecontrol;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import app.message.MessageBundles;

/**
 * Contrôle du volume de l'appareil
 */

public class VolumeControl
{
  public static final int STREAM_RING = AudioManager.STREAM_RING;

  public static final int STREAM_ALARM = AudioManager.STREAM_ALARM;

  public static final int STREAM_MUSIC = AudioManager.STREAM_MUSIC;

  public static final int STREAM_NOTIFICATION = AudioManager.STREAM_NOTIFICATION;

  public static final int STREAM_SYSTEM = AudioManager.STREAM_SYSTEM;

  public static final int STREAM_VOICE_CALL = AudioManager.STREAM_VOICE_CALL;

  /**
   * Negative so they can never be confused with a percentage (0-100) passed as nVolume to
   * setVolume.
   */
  public static final int ADJUST_RAISE = -1;

  /**
   * Same value as ADJUST_RAISE, so setVolume handles it exactly like ADJUST_RAISE.
   */
  public static final int VOLUME_MAX_FLAG = ADJUST_RAISE;

  public static final int ADJUST_LOWER = -2;

  public static final int VIBRATE_OFF = AudioManager.VIBRATE_SETTING_OFF;

  public static final int VIBRATE_ON = AudioManager.VIBRATE_SETTING_ON;

  public static final int VIBRATE_ONLY_SILENT = AudioManager.VIBRATE_SETTING_ONLY_SILENT;

  /**
   * Bits of this class, combined with OR in setVolume's nOptions. Only FLAG_SHOW_UI is passed on,
   * as AudioManager.FLAG_SHOW_UI; the vibrate bits become vibrate settings.
   */
  public static final int FLAG_SHOW_UI = 1 << 0;

  /**
   * Flag : le volume doit vibrer
   */

  public static final int FLAG_VIBRATE = 1 << 1;

  public static final int FLAG_VIBRATE_OFF = 1 << 2;

  public static final int FLAG_VIBRATE_SILENT = 1 << 3;

  /**
   * Renvoyer le volume du stream selon le format demandé
   * @param nVolumeControlStream type de stream
   * @param nFormatVolume 1 : pourcentage (0-100), 2 : volume maximum, sinon volume courant
   * @return le volume dans le format demandé
   * @throws DeviceException type de stream invalide ou audio indisponible
   */

  public static final int getVolume(int nVolumeControlStream, int nFormatVolume) throws DeviceException
  {
    // -1 (default stream) is rejected here with a DeviceException.
    nVolumeControlStream = checkStreamType(nVolumeControlStream, false);

    switch(nFormatVolume)
    {
      case 1 :
        int nVolMax = getAudioManager().getStreamMaxVolume(nVolumeControlStream);
        int nVolCur = getAudioManager().getStreamVolume(nVolumeControlStream);
        int nValeur = 0;

        // Guards the division when a stream reports a maximum of 0; the result then stays 0.
        // Example: 5 of 7 steps gives 71.43, rounded to 71.
        if(nVolMax > 0.0)
        {
          nValeur = (int) Math.round((nVolCur / (double) nVolMax) * 100);
        }

        return nValeur;

      case 2 :
        return getAudioManager().getStreamMaxVolume(nVolumeControlStream);

      default :
        return getAudioManager().getStreamVolume(nVolumeControlStream);
    }
  }

  /**
   * Fixer le volume du stream en cours<br>
   *
   * @param nVolume [1-100] : volume en % ||
   *      {@link #ADJUST_RAISE} : monter le volume d'un cran ||
   *      {@link #ADJUST_LOWER} : baisser le volume d'un cran
   * @param nStreamType Type de stream dont le volume doit être modifié
   * @param nOptions toutes les combinaisons des flags
   *      {@link #FLAG_SHOW_UI} |
   *      {@link #FLAG_VIBRATE} | {@link #FLAG_VIBRATE_OFF} |
   *      {@link #FLAG_VIBRATE_SILENT}
   * @return le volume courant
   * @throws DeviceException Exception
   */

  public static final int setVolume(int nVolume, int nStreamType, int nOptions) throws DeviceException
  {
    nStreamType = checkStreamType(nStreamType, false);

    AudioManager manager = getAudioManager();

    boolean bShowUI = (nOptions & FLAG_SHOW_UI) == FLAG_SHOW_UI;

    // Vibrate flags only apply to the notification and ring streams and are ignored for others.
    // When several are set, FLAG_VIBRATE wins over FLAG_VIBRATE_SILENT, which wins over
    // FLAG_VIBRATE_OFF.
    switch(nStreamType)
    {
      case STREAM_NOTIFICATION :
        if((nOptions & FLAG_VIBRATE) == FLAG_VIBRATE)
        {
          manager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, VIBRATE_ON);
        }
        else if((nOptions & FLAG_VIBRATE_SILENT) == FLAG_VIBRATE_SILENT)
        {
          manager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, VIBRATE_ONLY_SILENT);
        }
        else if((nOptions & FLAG_VIBRATE_OFF) == FLAG_VIBRATE_OFF)
        {
          manager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, VIBRATE_OFF);
        }
        break;
      case STREAM_RING :
        if((nOptions & FLAG_VIBRATE) == FLAG_VIBRATE)
        {
          manager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, VIBRATE_ON);
        }
        else if((nOptions & FLAG_VIBRATE_SILENT) == FLAG_VIBRATE_SILENT)
        {
          manager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, VIBRATE_ONLY_SILENT);
        }
        else if((nOptions & FLAG_VIBRATE_OFF) == FLAG_VIBRATE_OFF)
        {
          manager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, VIBRATE_OFF);
        }
        break;
    }

    // Only -1 and -2 mean a single step; every other value is read as a percentage.
    if(nVolume == ADJUST_RAISE)
    {
      manager.adjustStreamVolume(nStreamType, AudioManager.ADJUST_RAISE, bShowUI ? AudioManager.FLAG_SHOW_UI : 0);
    }
    else if(nVolume == ADJUST_LOWER)
    {
      manager.adjustStreamVolume(nStreamType, AudioManager.ADJUST_LOWER, bShowUI ? AudioManager.FLAG_SHOW_UI : 0);
    }
    else
    {
      int nStreamMax = manager.getStreamMaxVolume(nStreamType);
      int nStreamCur = manager.getStreamVolume(nStreamType);

      // On calcule le nouveau nombre de crans de volume correspondant au % souhaité
      int nCranVolume = Math.min(nStreamMax, Math.max(0, Math.round((nVolume / 100f) * nStreamMax)));

      if(nCranVolume != nStreamCur)
      {
        // Every step but the last is taken without UI, so the indicator appears once, on the final
        // step. nStreamCur is a local count that assumes each adjust moves exactly one step.
        if(nCranVolume > nStreamCur)
        {
          // On augmente le volume progressivement jusqu'à la valeur souhaitée
          while(nStreamCur < (nCranVolume - 1))
          {
            manager.adjustStreamVolume(nStreamType, AudioManager.ADJUST_RAISE, 0);
            nStreamCur++;
          }

          manager.adjustStreamVolume(nStreamType, AudioManager.ADJUST_RAISE, bShowUI ? AudioManager.FLAG_SHOW_UI : 0);
        }
        else
        {
          // On baisse le volume progressivement jusqu'à la valeur souhaitée
          while(nStreamCur > (nCranVolume + 1))
          {
            manager.adjustStreamVolume(nStreamType, AudioManager.ADJUST_LOWER, 0);
            nStreamCur--;
          }

          manager.adjustStreamVolume(nStreamType, AudioManager.ADJUST_LOWER, bShowUI ? AudioManager.FLAG_SHOW_UI : 0);

        }
      }
      else if(bShowUI)
      {
        // Dans ce cas-là : la valeur correspondante au % souhaité est égale à la valeur actuelle, on
        // affiche quand même l'indicateur de volume
        manager.adjustStreamVolume(nStreamType, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
      }
    }

    // Read back from the device in steps, not percent, so it can differ from the computed target.
    return manager.getStreamVolume(nStreamType);
  }


  /**
   * Vérifie le type de stream.
   *
   * @param nStreamType   le type de stream
   * @param bAutoAccepted -1 est accepté et remplacé par le stream par défaut
   * @return le type de stream à utiliser
   * @throws DeviceException type de stream invalide
   */

  public static final int checkStreamType(int nStreamType, boolean bAutoAccepted) throws DeviceException
  {
    // Only these six streams are valid. -1 is valid only when bAutoAccepted is true.
    switch(nStreamType)
    {
      case STREAM_ALARM :
      case STREAM_MUSIC :
      case STREAM_NOTIFICATION :
      case STREAM_RING :
      case STREAM_SYSTEM :
      case STREAM_VOICE_CALL :
        break;

      case -1 :
        if(bAutoAccepted)
        {
          nStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE;
        }
        else
        {
          throw new DeviceException(MessageBundles.getErrorMessage("#CONSTANTE_INVALIDE_2", String.valueOf(nStreamType)));
        }
        break;

      default :
        throw new DeviceException(MessageBundles.getErrorMessage("#CONSTANTE_INVALIDE_2", String.valueOf(nStreamType)));
    }
    return nStreamType;
  }

  /**
   * Renvoie le stream par défaut affecté à la fenêtre
   * si le stream n'a pas été précédemment configuré à l'aide de la méthode 
   * {@link #setVolumeControlStream(fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre, int)} ou par l'activité WinDev traitée,
   * cette méthode renvoie la valeur -1
   * @param cadre Système
   * @return Type de stream affecté
   */

  public static final int getVolumeControlStream(WDFenetre cadre)
  {
    Activity activity = cadre.getActivite();

    // Without an activity the result is -1.
    int nRet = activity != null ? activity.getVolumeControlStream() : -1;
    
    // The default stream is reported as -1, the same value setVolumeControlStream accepts to
    // restore it.
    return nRet == AudioManager.USE_DEFAULT_STREAM_TYPE ? -1 : nRet;
  }


  /**
   * Instance d'accès au gestionnaire du volume sonore.
   *
   * @return the audio manager
   * @throws DeviceException the device exception
   */

  public static final AudioManager getAudioManager() throws DeviceException
  {
    // A null audio service becomes a DeviceException, so callers never receive null.
    AudioManager manager = (AudioManager) AppContextHolder.instance.context.getSystemService(Context.AUDIO_SERVICE);

    if(manager == null)
    {
      throw new DeviceException(MessageBundles.getErrorMessage("#ERR_CONFIG_AUDIO"));
    }
    return manager;
  }

  /**
   * Définit le stream à affecter à la fenêtre. Configure l'activité WinDev
   * de sorte que les consoles de réglage de niveau correspondent à ce stream.<br>
   *
   * @param cadre      the cadre
   * @param streamType the stream type
   * @throws DeviceException the device exception
   */

  public static final void setVolumeControlStream(WDFenetre cadre, int streamType) throws DeviceException
  {
    // Here -1 is accepted and becomes USE_DEFAULT_STREAM_TYPE, which returns the window to the
    // default stream.
    streamType = checkStreamType(streamType, true);
    
    Activity activity = cadre.getActivite();
    
    // With no activity the call does nothing and throws nothing.
    if(activity != null)
    {
      activity.setVolumeControlStream(streamType);
    }
  }


}
