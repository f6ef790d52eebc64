/*
 * Maps the app's quick actions (WDActionRapide) onto Android dynamic shortcuts through
 * ShortcutManagerCompat, always using the context in AppContextHolder.instance. buildShortcutInfo
 * turns an action into a ShortcutInfoCompat. It stores the notes and procedure name in its extras,
 * and it gives it a launch intent tagged with ACTION_APP_SHORTCUT plus the shortcut id. When that
 * intent comes back, handleShortcutIntent finds the dynamic shortcut by id, wraps it in a new
 * WDActionRapide and runs its procedure on the app context's executor. The add, list, pin and
 * remove operations all find shortcuts through findShortcut, which only sees dynamic shortcuts.
 */
package app.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

import app.error2.ErrorCodeException;

import fr.pcsoft.wdjava.app.WDActionRapide;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.ResultRunnable;
import app.util.StringUtils;

import app.activity.ActivityIntents;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import app.message.MessageBundles;

import cache.ImageLoader;

import logging.Logger;

/**
 * Classe permettant de g√©rer les actions rapide de WinDev.
 */
public class ShortcutManager {

    /**
     * Action set on every intent built by buildShortcutInfo; handleShortcutIntent checks for it
     * before doing anything.
     */
    public static final String ACTION_APP_SHORTCUT = "_WX_ACTION_APP_SHORTCUT_";

    /**
     * Intent extra carrying the shortcut id, the only link from a tapped shortcut back to its
     * dynamic ShortcutInfoCompat.
     */
    public static final String EXTRA_APP_SHORTCUT_APP_ID = "_WX_EXTRA_APP_SHORTCUT_APP_ID_";
    /**
     * Keys inside the shortcut's PersistableBundle extras, so the procedure name and notes are
     * saved together with the shortcut itself.
     */
    public static final String EXTRA_APP_SHORTCUT_PROC_NAME = "_WX_EXTRA_APP_SHORTCUT_PROC_NAME_";
    public static final String EXTRA_APP_SHORTCUT_NOTES = "_WX_EXTRA_APP_SHORTCUT_NOTES_";

    /**
     * Created lazily by getInstance; being public and non-final, it can also be read or replaced
     * directly.
     */
    public static ShortcutManager INSTANCE = null;

    public ShortcutManager() {

    }

    public ShortcutManager(int i) {

    }

    /**
     * Double-checked locking: the lock is taken only while INSTANCE is still null, and the second
     * check stops two racing threads from each creating an instance.
     */
    public static ShortcutManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ShortcutManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ShortcutManager(0);
                }
            }
        }

        return INSTANCE;
    }

    public static ShortcutInfoCompat findShortcutIn(final ShortcutManager manager, final String shortcutId) {
        return manager.findShortcut(shortcutId);
    }

    /**
     * A null or empty id returns null without a query; otherwise it scans the current dynamic
     * shortcuts for an exact, case-sensitive id match, so shortcuts that exist only as pinned are
     * reported as missing.
     */
    public final ShortcutInfoCompat findShortcut(final String shortcutId) {
        if (StringUtils.isNullOrEmpty(shortcutId)) {
            return null;
        }
        for (final ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(AppContextHolder.instance.context)) {
            if (shortcut.getId().equals(shortcutId)) {
                return shortcut;
            }
        }
        return null;
    }

    /**
     * If the app is not started yet, launchMode is set to 128 before the work is queued. The
     * lookup and the procedure call both run inside the runnable passed to appContext.execute, not
     * on the caller's thread.
     */
    public void handleShortcutIntent(final Intent intent) {
        Logger.check(intent.getAction(), ACTION_APP_SHORTCUT, "L'intent n'est pas un intent de raccourci");

        final AppContextHolder appContext = AppContextHolder.instance;

        if (!appContext.isStarted()) {
            appContext.launchMode = 128;
        }

        appContext.execute(new ResultRunnable.NotifyingResultRunnable<WDObjet>(0) {
            @Override
            public WDObjet call() throws Exception {
                final ShortcutManager manager = ShortcutManager.getInstance();
                final ShortcutInfoCompat shortcut = manager.findShortcut(intent.getStringExtra(EXTRA_APP_SHORTCUT_APP_ID));
                // A missing shortcut is only logged; the call then falls through and returns null
                // without running anything.
                Logger.warn(shortcut, "Le raccourci n'existe pas");

                if (shortcut != null) {
                    final WDActionRapide wdShortcut = new WDActionRapide(shortcut);

                    String procName = wdShortcut.procedureName;

                    // A shortcut with no procedure name does nothing; otherwise the wrapper itself
                    // is passed along to the procedure, and the procedure's result becomes the
                    // runnable's result.
                    if (!StringUtils.isNullOrEmpty(procName)) {
                        return WDCallback.executeProcedure(new WDChaine(procName), 3, 0, wdShortcut);
                    }
                }

                return null;
            }
        });
    }

    /**
     * Ajoute une action rapide
     *
     * @param actionRapide action rapide
     * @throws ErrorCodeException si l'ajout d'action rapide a √©chou√©
     */
    public final void addShortcut(final WDActionRapide actionRapide) throws ErrorCodeException {
        // pushDynamicShortcut adds the shortcut, or replaces the one with the same id; a false
        // return is turned into an ErrorCodeException.
        final boolean result = ShortcutManagerCompat.pushDynamicShortcut(AppContextHolder.instance.context, buildShortcutInfo(actionRapide));

        if (!result) {
            throw new ErrorCodeException(MessageBundles.getErrorMessage("ERR_AJOUT_ACTION_RAPIDE"));
        }
    }

    /**
     * Retourne la liste des actions rapides.
     *
     * @return liste d'action rapide
     */
    public final List<WDActionRapide> getShortcuts() {
        // Only dynamic shortcuts are listed; each one is wrapped in a fresh WDActionRapide, and an
        // empty list comes back when there are none.
        List<ShortcutInfoCompat> list = ShortcutManagerCompat.getShortcuts(AppContextHolder.instance.context,
                ShortcutManagerCompat.FLAG_MATCH_DYNAMIC);
        final List<WDActionRapide> result = new ArrayList<WDActionRapide>(list.size());

        for (ShortcutInfoCompat info : list) {
            result.add(new WDActionRapide(info));
        }

        return result;
    }

    public final void pinShortcut(final WDActionRapide actionRapide) throws ErrorCodeException {
        pinShortcutById(actionRapide.getShortcutId());
    }

    /**
     * Epingle une action rapide de WinDev.
     *
     * @param nomActionRapide nom de l'action rapide
     * @throws ErrorCodeException si l'√©pinglage de l'action rapide n'est pas support√© ou si l'action rapide
     *                            n'existe pas
     */
    public final void pinShortcutById(final String nomActionRapide) throws ErrorCodeException {
        // The checks run in order: pin support first, then existence among the dynamic shortcuts.
        // An already pinned shortcut is silently left alone. The request passes no callback, so
        // the method returns without waiting for the user to accept.
        final Context context = AppContextHolder.instance.context;

        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            throw new ErrorCodeException(MessageBundles.getErrorMessage("ERR_EPINGLE_ACTION_RAPIDE_NON_SUPPORTE"));
        }

        final ShortcutInfoCompat findShortcut = findShortcut(nomActionRapide);

        if (findShortcut == null) {
            throw new ErrorCodeException(MessageBundles.getErrorMessage("ERR_ACTION_RAPIDE_INEXISTANTE", nomActionRapide));
        }

        if (!findShortcut.isPinned()) {
            ShortcutManagerCompat.requestPinShortcut(context, findShortcut, null);
        }
    }

    /**
     * Builds a complete ShortcutInfoCompat from the action. update records whether a dynamic
     * shortcut with this id already exists, and it only affects the choice of icon.
     */
    public final ShortcutInfoCompat buildShortcutInfo(final WDActionRapide actionRapide) {
        final AppContextHolder appContext = AppContextHolder.instance;
        final String id = actionRapide.getShortcutId();
        final String shortLabel = actionRapide.getShortLabel();

        final ShortcutInfoCompat shortcutInfo = findShortcut(id);
        boolean update = (shortcutInfo != null);

        // The check runs after the lookup, and it relies on WDErreurManager to stop the build when
        // the id or short label is empty.
        if (StringUtils.isNullOrEmpty(id) || StringUtils.isNullOrEmpty(shortLabel)) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_ACTION_RAPIDE_ID_OU_LIBELLE_MANQUANT"));
        }

        final ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(ActivityIntents.findActivity(true), id);

        builder.setShortLabel(shortLabel);

        final String longLabel = actionRapide.getLongLabel();

        builder.setLongLabel(longLabel);

        final int rang = actionRapide.getRank();

        builder.setRank(rang);

        // A new bundle is built on every call, so saving the action again replaces both the notes
        // and the procedure name.
        final PersistableBundle extras = new PersistableBundle();

        extras.putString(EXTRA_APP_SHORTCUT_NOTES, actionRapide.getNotes());
        extras.putString(EXTRA_APP_SHORTCUT_PROC_NAME, actionRapide.getProcedureName());

        builder.setExtras(extras);
        IconCompat icon = null;

        final WDObjet objetIcon = actionRapide.getImage();

        if (objetIcon != null) {
            final Bitmap imageBitmap = ImageLoader.load(objetIcon, null);

            if (imageBitmap != null) {
                icon = IconCompat.createWithBitmap(imageBitmap);
            }
        }

        // The action's image is used when it loads as a bitmap. Otherwise a new shortcut falls
        // back to the application icon. Rebuilding an existing id without a loadable image sets no
        // icon on the builder.
        if (icon != null) {
            builder.setIcon(icon);
        } else {
            if (!update) {
                builder.setIcon(IconCompat.createWithResource(appContext.context, appContext.context.getApplicationInfo().icon));
            }
        }

        // Starts from the package's own launcher intent. The action and id extra are replaced so
        // the launched activity can route the intent to handleShortcutIntent. NEW_TASK together
        // with CLEAR_TOP brings back an existing task rather than stacking a copy on top of it.
        final Intent intent = appContext.context.getPackageManager().getLaunchIntentForPackage(appContext.context.getPackageName());

        intent.setAction(ACTION_APP_SHORTCUT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_APP_SHORTCUT_APP_ID, id);

        builder.setIntent(intent);

        return builder.build();
    }

    public final void disableShortcuts() {
        // On supprime d'abord tous les raccourcis dynamiques
        ShortcutManagerCompat.removeAllDynamicShortcuts(AppContextHolder.instance.context);

        // Puis on désactive les raccourcis épinglés

        final List<ShortcutInfoCompat> pinnedShortcuts = ShortcutManagerCompat.getShortcuts(AppContextHolder.instance.context, ShortcutManagerCompat.FLAG_MATCH_PINNED);

        // Pinned shortcuts cannot be removed by the app, so they are disabled by id instead, with
        // an empty message; the call is skipped when none are pinned.
        if (!pinnedShortcuts.isEmpty()) {
            final List<String> removedShortcutIds = new ArrayList<String>(pinnedShortcuts.size());

            for (final ShortcutInfoCompat shortcut : pinnedShortcuts) {
                removedShortcutIds.add(shortcut.getId());
            }

            ShortcutManagerCompat.disableShortcuts(AppContextHolder.instance.context, removedShortcutIds, "");
        }
    }

    /**
     * Enl√®ve l'action rapide √† l'id indiqu√©
     *
     * @param shortcutId id de l'action rapide √† enlever
     * @throws ErrorCodeException si l'action rapide n'existe pas
     */
    public final void removeShortcutById(final String shortcutId) throws ErrorCodeException {
        // The shortcut must exist among the dynamic shortcuts. A pinned copy is disabled first,
        // because removing the dynamic entry alone would leave the pinned one usable.
        final ShortcutInfoCompat findShortcut = findShortcut(shortcutId);

        if (findShortcut == null) {
            throw new ErrorCodeException(MessageBundles.getErrorMessage("ERR_ACTION_RAPIDE_INEXISTANTE", shortcutId));
        }

        if (findShortcut.isPinned()) {
            ShortcutManagerCompat.disableShortcuts(AppContextHolder.instance.context, Arrays.asList(shortcutId), "");
        }

        ShortcutManagerCompat.removeDynamicShortcuts(AppContextHolder.instance.context, Arrays.asList(shortcutId));
    }

    /**
     * Enl√®ve l'action rapide en param√®tre.
     *
     * @param actionRapide action rapide √† enlever
     * @throws ErrorCodeException si l'action rapide n'existe pas
     */
    public final void removeShortcut(final WDActionRapide actionRapide) throws ErrorCodeException {
        removeShortcutById(actionRapide.getShortcutId());
    }

}
