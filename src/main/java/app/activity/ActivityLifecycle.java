/*
 * Translates Android activity callbacks into calls on an ActivityController and its window,
 * usually controller first and window hook second, with several window hooks handed to
 * ThreadUtils.postToMainThread. It keeps a process-wide count of resumed activities:
 * dispatchResume raises it, dispatchPause lowers it, and the stop handler treats a count of zero
 * as the app leaving the foreground. Foreground and background transitions notify AppContextHolder
 * and run p-code hooks on the window and its project; backgrounding may also send telemetry.
 * dispatchCreate configures window features and flags from the window's settings before its create
 * hook runs.
 */
package app.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import compat.AndroidVersion;

import compat.PlatformSupport;

import app.platform.ApplicationBase;

import app.scheduling.ThreadUtils;

import app.trial.TrialManager;

import app.util.DeviceInfo;

import app.window.WindowPreparer;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.tlm.WDTelemetrie;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import logging.Logger;

public class ActivityLifecycle {
    public static final int FEATURE_ACTION_BAR_OVERLAY = 9;
    public static final int FEATURE_ACTION_BAR = 8;
    /**
     * The window flag that dispatchCreate passes to setFlags.
     */
    public static final int FLAG_HARDWARE_ACCELERATED = 16777216;
    public static final int FLAG_TRANSLUCENT_STATUS = 67108864;
    /**
     * Example: leaving activity A for B pauses A (1 to 0), resumes B (0 to 1), then stops A. The
     * count is 1 at that stop, so no background transition fires.
     */
    public static int activeCount;

    public static int getActiveCount() {
        return activeCount;
    }

    /**
     * If the controller is not already finishing, an open window is closed first; then
     * prepareDestroy, the window's destroy hook and release run in that order. getFenetre must
     * return non-null here because its result is dereferenced without a check.
     */
    public static final void destroyActivity(final ActivityController controller) {
        if (!controller.isFinishing()) {
            FenetreBase w = controller.getFenetre();
            if (w != null && w.estOuverte()) {
                w.ferme(false, false, null);
            }
        }
        controller.prepareDestroy();
        controller.getFenetre().activity_onDestroy(controller.getActivity());
        controller.release();
    }

    public static final void dispatchNewIntent(ActivityController controller, Intent intent) {
        controller.handleNewIntent(intent);
        controller.getFenetre().activity_onNewIntent(controller.getActivity(), intent);
    }

    public static final void dispatchConfigChange(ActivityController controller, Configuration newConfig) {
        controller.handleConfigChange(newConfig);
        controller.getFenetre().activity_OnConfigurationChanged(newConfig);
    }

    public static final void dispatchCreate(final ActivityController controller, final Bundle savedInstanceState) {
        // prepareCreate runs before the start check, so the controller is prepared even when the
        // activity is then finished.
        controller.prepareCreate(savedInstanceState);
        AppContextHolder app = AppContextHolder.instance;
        // If the application has not started, the holder is notified through onNotReady and the
        // activity is finished with no window setup and no create hook.
        if (!app.isStarted()) {
            app.onNotReady();
            controller.getActivity().finish();
            return;
        }
        ActivityIntents.currentActivity = controller.getActivity();
        Window win = controller.getActivity().getWindow();
        final WDFenetre fenetre = controller.getFenetre();
        WindowPreparer.prepare(controller.getActivity(), fenetre);
        boolean hasTitreBar = fenetre.isAvecBarreDeTitre();
        // The title is dropped unless the window is both maximized and has a title bar; for
        // example, a maximized window without a title bar still loses it.
        if (!fenetre.isMaximisee() || !hasTitreBar) {
            controller.getActivity().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Non-maximized windows do not finish when touched outside. All the system-bar, action-bar
        // and progress settings below apply only to maximized windows.
        if (!fenetre.isMaximisee()) {
            PlatformSupport.getInstance().setActivityFinishOnTouchOutside(controller.getActivity(), false);
        } else {
            // A window in system-bar mode 2 gets the translucent status flag only where the holder
            // reports support for it.
            if (!fenetre.isAvecBarreSysteme()) {
                // Hides the status bar when the window has no system bar.
                win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (fenetre.getModeBarreSysteme() == 2 && app.isTranslucentSystemBarSupported()) {
                win.addFlags(FLAG_TRANSLUCENT_STATUS);
            }
            boolean ActionBarExt = fenetre.isAvecActionBarExt();
            if (ActionBarExt) {
                controller.getActivity().requestFeature(108);
                int typeDecoreAB = fenetre.getModeActionBar();
                // This second feature is requested for action-bar mode 2 on any SDK and for mode 1
                // only from Lollipop on; other modes never request it.
                if (typeDecoreAB == 2 || (typeDecoreAB == 1 && DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.LOLLIPOP.apiLevel))) {
                    controller.getActivity().requestFeature(109);
                }
            }
            try {
                if (false) {
                    throw new ClassNotFoundException();
                }
                // Indeterminate progress is requested only with a title bar, and not when an
                // extended action bar is combined with material design.
                if (hasTitreBar && (!ActionBarExt || !fenetre.isMaterialDesign())) {
                    controller.getActivity().requestFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
                }
            } catch (ClassNotFoundException e) {
                if (!ActionBarExt) {
                    controller.getActivity().requestFeature(Window.FEATURE_PROGRESS);
                }
            }
        }
        // From Jelly Bean on, the window object is marked as hardware accelerated and the matching
        // flag is set on the Android window.
        if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.JELLY_BEAN.apiLevel)) {
            fenetre.setHardwareAccelerated();
            win.setFlags(FLAG_HARDWARE_ACCELERATED, FLAG_HARDWARE_ACCELERATED);
        }
        win.setSoftInputMode(50);
        // The window's create hook receives the same saved-state bundle that prepareCreate was
        // given.
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                fenetre.activity_onCreate(controller.getActivity(), savedInstanceState);
            }
        });
    }

    /**
     * The controller and the window always see the result; the returned boolean comes only from
     * AppContextHolder.onActivityResult.
     */
    public static boolean dispatchActivityResult(ActivityController controller, int requestCode, int resultCode, Intent data) {
        controller.handleActivityResult(requestCode, resultCode, data);
        controller.getFenetre().activity_onActivityResult(controller.getActivity(), requestCode, resultCode, data);
        return AppContextHolder.instance.onActivityResult(controller.getActivity(), requestCode, resultCode, data);
    }

    /**
     * The back key goes only to the window's back handler, bypassing controller.dispatchKey and
     * traiterLettreAppel. Other keys go to the controller first and then to traiterLettreAppel,
     * and the result is true if either consumed the event.
     */
    public static final boolean dispatchKeyDown(ActivityController controller, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return controller.getFenetre().activity_backPressed(event);
        }
        if (controller.dispatchKey(keyCode, event)) {
            return true;
        }
        if (!controller.getFenetre().traiterLettreAppel(event)) {
            return false;
        }
        return true;
    }

    public static final boolean dispatchCreateOptionsMenu(ActivityController controller, Menu menu) {
        boolean result = controller.createOptionsMenu(menu);
        // The window's hook runs only when the controller returns true, and the controller's
        // result is returned unchanged.
        if (result) {
            controller.getFenetre().activity_onCreateOptionsMenu(controller.getActivity(), menu);
        }
        return result;
    }

    public static final boolean dispatchOptionsItemSelected(ActivityController controller, MenuItem item) {
        boolean res = controller.selectOption(item);
        // Unlike the menu hooks, the window sees the item only when the controller did not handle
        // it, and the window's handling does not change the false result.
        if (!res) {
            controller.getFenetre().activity_onOptionsItemSelected(controller.getActivity(), item);
        }
        return res;
    }

    /**
     * Memory is released in order: application holder, then controller, then window.
     */
    public static final void dispatchLowMemory(ActivityController controller) {
        AppContextHolder.instance.onLowMemory();
        controller.trimMemory();
        controller.getFenetre().activity_onLowMemory(controller.getActivity());
    }

    public static final void dispatchSaveInstanceState(ActivityController controller, Bundle outState) {
        controller.saveInstanceState(outState);
        controller.getFenetre().activity_onSaveInstanceState(controller.getActivity(), outState);
    }

    public static final boolean dispatchPrepareOptionsMenu(ActivityController controller, Menu menu) {
        boolean result = controller.prepareOptionsMenu(menu);
        if (result) {
            controller.getFenetre().activity_onPrepareOptionsMenu(controller.getActivity(), menu);
        }
        return result;
    }

    public static final void dispatchPause(ActivityController controller) {
        Logger.checkCount(activeCount, 0L, "Le compteur des activités au premier plan n'est pas valide");
        TrialManager.getInstance().onAppPaused2();
        int i = activeCount;
        // The decrement stops at zero, so a pause without a matching resume leaves the count at 0
        // rather than negative.
        if (i > 0) {
            activeCount = i - 1;
        }
        controller.pauseState();
        controller.getFenetre().activity_onPause(controller.getActivity());
    }

    /**
     * Sets the started flag so that the next dispatchStart clears it instead of posting the
     * window's start hook.
     */
    public static final void dispatchRestart(ActivityController controller) {
        controller.setStarted(true);
        controller.onStartComplete();
    }

    public static final void dispatchResume(final ActivityController controller) {
        AppContextHolder app = AppContextHolder.instance;
        TrialManager.getInstance().onAppResumed2();
        // Foreground work runs only on a resume that finds the app in background. The project's
        // hook, run only if the project is initialized, comes before the window's, which is the
        // reverse of the order used when going to background.
        if (app.isInBackground()) {
            app.onForeground();
            WDFenetre w = controller.getFenetre();
            if (w != null) {
                ApplicationBase proj = w.getProjet();
                if (proj.isInitialized()) {
                    proj.appelPCode(220);
                }
                w.appelPCode(220);
            }
        }
        // Counted after the foreground check, so the background test in dispatchStop sees this
        // activity as active.
        activeCount++;
        controller.prepareResume();
        ActivityIntents.currentActivity = controller.getActivity();
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                controller.getFenetre().activity_onResume(controller.getActivity());
            }
        });
    }

    public static final void dispatchStart(final ActivityController controller) {
        controller.prepareStart();
        ActivityIntents.currentActivity = controller.getActivity();
        final WDFenetre fenetre = controller.getFenetre();
        if (!controller.isStarted()) {
            ThreadUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    fenetre.activity_onStart(controller.getActivity());
                }
            });
            return;
        }
        controller.setStarted(false);
    }

    public static final void dispatchStop(final ActivityController controller) {
        controller.prepareStop();
        ThreadUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                AppContextHolder app = AppContextHolder.instance;
                controller.getFenetre().activity_onStop(controller.getActivity());
                // Backgrounding fires only when no activity is counted as resumed and the holder
                // is not already in background, so it runs once per transition. Telemetry errors
                // are logged and not rethrown.
                if (ActivityLifecycle.activeCount <= 0 && !app.isInBackground()) {
                    app.onBackground();
                    WDFenetre w = controller.getFenetre();
                    if (w != null) {
                        w.appelPCode(221);
                        ApplicationBase proj = w.getProjet();
                        if (proj.isInitialized()) {
                            proj.appelPCode(221);
                        }
                    }
                    if (WDTelemetrie.getInstance().isEnabled()) {
                        try {
                            WDTelemetrie.getInstance().send();
                        } catch (WDJNIException e) {
                            Logger.error("Impossible d'envoyer les données de télémétrie", e);
                        }
                    }
                }
            }
        });
    }
}
