package app.trial;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;

import app.activity.ActivityIntents;
import app.message.MessageBundles;
import app.ui2.UiThreadHelper;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import logging2.LogTag;
import logging2.Logger;

/**
 * Gestionnaire du mode évaluation.
 * 
 * Responsable de la gestion de la période d'essai gratuite de 1 heure.
 */
public final class TrialManager {

    // ---------------------------------------------------------------------------------
    // CONSTANTES GLOBALES DE TEMPS
    // ---------------------------------------------------------------------------------
    
    /** Durée de la période d'évaluation gratuite en millisecondes (1 heure) */
    public static final long ONE_HOUR_MS = 60 * 60 * 1000L;
    
    /** Tolérance en millisecondes pour l'incohérence horloge (5 secondes) */
    public static final long CLOCK_TOLERANCE_MS = 5000L;

    // ---------------------------------------------------------------------------------
    // GESTION DE LA CONCURRENCE ET SINGLETON
    // ---------------------------------------------------------------------------------
    
    /** Instance singleton du gestionnaire d'évaluation */
    public static volatile TrialManager instance;

    // ---------------------------------------------------------------------------------
    // ÉTATS INTERNES
    // ---------------------------------------------------------------------------------
    
    /** Gestionnaire de stockage des données d'évaluation */
    public UsageMetricsStore storage = null;
    
    /** Données d'évaluation en cours (cache) */
    public UsageData state = null;
    
    /** Tâche planifiée pour la vérification d'expiration */
    public Runnable checkTask = null;
    
    /** État d'expiration de l'évaluation */
    public volatile boolean expired = false;
    
    /** Indicateur d'affichage du message de limitation */
    public volatile boolean dialogShown = false;

    // ---------------------------------------------------------------------------------
    // SINGLETON
    // ---------------------------------------------------------------------------------

    public TrialManager() { }

    /**
     * Retourne l'instance singleton de TrialManager.
     * 
     * @return instance unique du gestionnaire d'évaluation
     */
    public static TrialManager getInstance() {
        // The second null check inside the lock keeps two racing threads from creating two
        // instances. It relies on instance being volatile.
        if (instance == null) {
            synchronized (TrialManager.class) {
                if (instance == null) {
                    instance = new TrialManager();
                }
            }
        }
        return instance;
    }

    // ---------------------------------------------------------------------------------
    // INITIALISATION
    // ---------------------------------------------------------------------------------
    
    /**
     * Initialise le gestionnaire d'évaluation.
     * Se contente de journaliser le mode standard (non évaluation).
     */
    public void initialize() {
        Logger.info(LogTag.TRIAL,"Initialisation du gestionnaire de version d'évaluation...");
        Logger.info(LogTag.TRIAL,"Application en mode standard (non évaluation)");
    }

    // ---------------------------------------------------------------------------------
    // API PUBLIQUE
    // ---------------------------------------------------------------------------------
    
    /**
     * Vérifie si l'évaluation a expiré.
     * 
     * @return true si la période d'essai gratuite est terminée
     */
    public boolean isExpired() {
        return expired;
    }

    /**
     * Retourne le temps restant en millisecondes avant l'expiration.
     * 
     * @return millisecondes restantes, 0 si expiré ou non initialisé
     */
    public long getRemainingMillis() {
        // Time counts from state.firstUse on the wall clock, so changing the system clock changes
        // the result. Example: started 50 minutes ago leaves 600000 ms.
        if (expired || state == null) return 0L;
        long elapsed = System.currentTimeMillis() - state.firstUse;
        return Math.max(0L, ONE_HOUR_MS - elapsed);
    }
    
    /**
     * Journalise la mise en pause de l'application.
     */
    public void onAppPaused2() {
        Logger.debug(LogTag.TRIAL,"onAppPaused() - sauvegarde des données d'évaluation");
    }
    
    /**
     * Journalise la reprise de l'application.
     */
    public void onAppResumed2() {
        Logger.debug(LogTag.TRIAL,"onAppResumed() - vérification de la version d'évaluation");
    }

    // ---------------------------------------------------------------------------------
    // MÉTHODES PRIVÉES - TIMER
    // ---------------------------------------------------------------------------------
    
    /**
     * Programme la vérification d'expiration.
     * Annule le timer existant si présent.
     */
    public final void scheduleExpiryCheck() {
        // Without a check task nothing is scheduled, and expiry is not triggered from here.
        if (checkTask == null) return;

        // Annuler le timer existant si présent
        UiThreadHelper.getHandler().removeCallbacks(checkTask);

        // Zero covers both an elapsed hour and a missing state, and either one expires at once.
        long delay = getRemainingMillis();
        if (delay > 0) {
            // Programmer un nouveau timer
            UiThreadHelper.getHandler().postDelayed(checkTask, delay);
        } else {
            // Expiration immédiate
            expire();
        }
    }

    /**
     * Déclenche l'expiration de l'évaluation.
     * Affiche le message de limitation et ferme l'application.
     */
    public final void expire() {
        // Repeated calls return here, so the timer is cancelled and the dialog requested only once
        // in sequential use.
        if (expired) return;
        
        Logger.info(LogTag.TRIAL,"Déclenchement de l'expiration de la version d'évaluation");
        expired = true;

        // Annuler les timers pour éviter les déclenchements ultérieurs
        if (checkTask != null) {
            UiThreadHelper.getHandler().removeCallbacks(checkTask);
        }

        // Afficher le message et fermer l'application
        showLimitDialog(MessageBundles.getUiMessage("VERSION_EVALUATION_DELAI_EXPIRE"));
    }

    // ---------------------------------------------------------------------------------
    // MÉTHODES PRIVÉES - AFFICHAGE
    // ---------------------------------------------------------------------------------
    
    /**
     * Affiche le message de limitation de la version d'évaluation.
     * Exécuté sur le thread UI.
     * 
     * @param message Message à afficher
     */
    public final void showLimitDialog(final String message) {
        // The flag is set before posting, so later messages are dropped. This holds even if the
        // first dialog fails to show, though that failure still closes the app.
        if (dialogShown) return;
        dialogShown = true;

        UiThreadHelper.getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Needs a current activity. Any exception while building or showing the dialog
                    // falls through to closeApp().
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityIntents.currentActivity);
                    builder.setTitle(AppContextHolder.instance.getAppName());
                    builder.setMessage(message);
                    builder.setCancelable(false); // Impossible de fermer sans cliquer OK

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Fermer l'application après le message
                            closeApp();
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                } catch (Exception e) {
                    logging.Logger.error("Erreur lors de l'affichage du message de limitation de la version d'évaluation", e);
                    // Fallback : fermer l'application même si le dialogue échoue
                    closeApp();
                }
            }
        });
    }

    /**
     * Ferme l'application via le contexte ; en cas d'erreur, utilise System.exit().
     */
    public final void closeApp() {
        // System.exit only runs if closing through the context throws. When the context is null,
        // nothing happens.
        try {
            AppContextHolder oContexte = AppContextHolder.instance;
            if (oContexte != null) {
                oContexte.quit(false);
            }
        } catch (Exception e) {
            // Méthode de dernier recours
            System.exit(0);
        }
    }
    
    // ---------------------------------------------------------------------------------
    // MÉTHODES UTILITAIRES - HORLOGE
    // ---------------------------------------------------------------------------------

    /**
     * Retourne le temps écoulé depuis le démarrage de l'appareil en millisecondes.
     * Cette valeur n'est pas affectée par les changements d'horloge système.
     * 
     * @return temps écoulé depuis le démarrage de l'appareil
     */
    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Retourne le temps système en millisecondes (affecté par les changements d'horloge).
     * 
     * @return temps système actuel
     */
    public static long wallClockMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Vérifie si l'horloge a été manipulée en comparant le temps écoulé réel
     * avec le temps système.
     * 
     * @param state états d'évaluation actuels
     * @return true si une manipulation est détectée
     */
    public static boolean isClockTampered(UsageData state) {
        // Compares two saved reference points: count as a wall-clock time and lastUse as an
        // elapsedRealtime value. Elapsed realtime follows the device's real running time
        // regardless of clock settings, so the two deltas disagreeing signals a clock change.
        if (state == null || !state.isStarted()) return false;
        
        long currentTime = wallClockMillis();
        long currentElapsed = elapsedRealtime();
        // Example: the clock was set back 10 minutes while 30 s really passed. That gives
        // wallDelta -600000 and elapsedDelta 30000, and the first check fires.
        long wallDelta = currentTime - state.count;
        // elapsedRealtime restarts at boot, so after a reboot this delta is negative and the first
        // and third checks cannot fire.
        long elapsedDelta = currentElapsed - state.lastUse;
        
        Logger.debug(LogTag.TRIAL,"Vérification horloge - deltaSystem: " + wallDelta + "ms, deltaElapsed: " + elapsedDelta + "ms");
        
        // Détection manipulation : heure système reculée alors que le temps écoulé avance (>5s de tolérance)
        if (wallDelta < -CLOCK_TOLERANCE_MS && elapsedDelta > CLOCK_TOLERANCE_MS) {
            Logger.warning(LogTag.TRIAL,"Détection manipulation horloge: système reculé ("
                  + wallDelta + "ms) mais elapsed avancé (" + elapsedDelta + "ms)");
            return true;
        }
        
        // Détection saut d'horloge anormal (heure système antérieure au premier lancement)
        if (currentTime < state.firstUse - CLOCK_TOLERANCE_MS) {
            Logger.warning(LogTag.TRIAL,"Détection manipulation horloge: heure système antérieure au premier lancement");
            return true;
        }
        
        // Détection incohérence : elapsed avance beaucoup mais système stagne
        if (elapsedDelta > 60000 && wallDelta < 0) { // 1 minute d'écart minimum
            Logger.warning(LogTag.TRIAL,"Détection manipulation horloge: incohérence elapsed/système "
                  + "(elapsed: +" + elapsedDelta + "ms, system: " + wallDelta + "ms)");
            return true;
        }
        
        return false;
    }
}
