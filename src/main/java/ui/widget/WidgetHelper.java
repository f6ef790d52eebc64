/*
 * Glue between widget windows and the Android app widget framework. It builds pending intents for
 * field clicks and errors, each keyed by action and carrying extras. It pushes a window's remote
 * views to every widget instance of its provider. handleIntent opens the window if needed, runs
 * the code tied to a click or update intent, and then refreshes the widgets. A static
 * last-exception field is shared with those callers, and while it holds an exception, handleIntent
 * stops after opening the window.
 */
package ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowBase;
import fr.pcsoft.wdjava.widget.ui.WDFenetreWidget;

import app.message.MessageBundles;

import app.binding2.BorderedView;

import logging.Logger;

import ui.ChildElement;

public class WidgetHelper {
    /**
     * Click actions get the field name appended after an underscore. For example, a field "BTN_OK"
     * gives "ACTION_WIDGET_CLIC_BTN_OK", so handleIntent recognizes clicks by prefix.
     */
    public static final String WIDGET_CLICK_ACTION = "ACTION_WIDGET_CLIC";
    public static final String WIDGET_ERROR_ACTION = "ACTION_WIDGET_ERREUR";
    public static final String EXTRA_CHAMP_KEY = "EXTRA_WIDGET_CHAMP";
    public static final String EXTRA_ERROR_KEY = "EXTRA_WIDGET_MSG_ERREUR";

    /**
     * Created once when the class loads, from the application context, so that context must
     * already be set by then.
     */
    public static final TextView dummyView = new TextView(AppContextHolder.instance.context);

    /**
     * Static and shared by every widget window in the process. It stays set until it is explicitly
     * cleared with null.
     */
    public static WDException lastException = null;

    public static final WDException getLastException() {
        return lastException;
    }

    public static final void setLastException(WDException exception) {
        lastException = exception;
    }

    public static final boolean hasError() {
        return lastException != null;
    }

    public static final void reportPropertyError(EWDPropriete prop, BorderedView proprietaire) {
        // Raises the error for a property the widget cannot use, naming the property and the
        // owner's type.
        WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_APPEL_PROP_WIDGET",prop.getName(),proprietaire.getNomType()));
    }

    public static final PendingIntent createClickIntent(final String champ, final Class<?> classeWidgetProvider) {

        final Context context = AppContextHolder.instance.context;
        final Intent itSvc = new Intent(context, classeWidgetProvider);
        // Android compares pending intents by action among other fields, so a distinct action per
        // field stops one field's intent from overwriting another's extra under
        // FLAG_UPDATE_CURRENT with the same request code.
        itSvc.setAction(WIDGET_CLICK_ACTION + "_" + champ);
        itSvc.putExtra(EXTRA_CHAMP_KEY, champ);

        final PendingIntent pi = AppContextHolder.createPendingIntent(context, 0, itSvc,
            PendingIntent.FLAG_UPDATE_CURRENT, true);

        return pi;
    }

    public static final PendingIntent createErrorIntent(final String message, final Class<?> classeWidgetProvider) {

        final Context context = AppContextHolder.instance.context;
        final Intent itSvc = new Intent(context, classeWidgetProvider);
        // One fixed action is used, so a later error intent updates the message extra of the
        // earlier one rather than adding a second.
        itSvc.setAction(WIDGET_ERROR_ACTION);
        itSvc.putExtra(EXTRA_ERROR_KEY, message);

        final PendingIntent pi = AppContextHolder.createPendingIntent(context, 0, itSvc,
            PendingIntent.FLAG_UPDATE_CURRENT, true);

        return pi;
    }

    /**
     * Finds every widget id of the window's provider class. It then either broadcasts an update
     * action to that provider, or writes the window's current remote views directly to each id.
     */
    public static final void updateWidgets(final WDFenetreWidget fenWidget,
                                           final boolean declenchementEvOnActivity) {

        final Context context = AppContextHolder.instance.context;
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context,
            fenWidget.getClasseWidgetProvider()));

        if (declenchementEvOnActivity) {

            // Met à jour les objets d'affichage du Widget en créant un Intent pour l'AppWidget
            // dont l'action est ACTION_APPWIDGET_UPDATE
            final Intent itSvc = new Intent(context, fenWidget.getClasseWidgetProvider());
            itSvc.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Mets les ids des AppWidgets dans les extras du Intent
            itSvc.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

            context.sendBroadcast(itSvc);
        } else {

            // Every instance receives the same remote views, and an empty id array updates
            // nothing.
            for (int i = 0; i < appWidgetIds.length; i++) {
                appWidgetManager.updateAppWidget(appWidgetIds[i], fenWidget.getRemoteViews());
            }
        }
    }

    /**
     * Handles only click actions (prefix match) and the standard update action; any other action
     * is ignored. The window is opened on first use, and a recorded last exception ends processing
     * before any event code runs.
     */
    public static void handleIntent(final Intent intent, final WDFenetreWidget fenWidget) {
        Logger.assertNotNull(intent,
            "Aucun intent reçu par la méthode onStart du service de gestion du Widget");

        if (intent != null) {
            try {
                final String action = intent.getAction();
                boolean appelBoutonWD = action != null && action.startsWith(WIDGET_CLICK_ACTION);
                final boolean appelWidgetUpdate = action != null
                    && action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                if (appelBoutonWD || appelWidgetUpdate) {

                    Logger.assertNotNull(fenWidget, "Aucune fenêtre n'est associée au Widget");

                    if (fenWidget == null) {
                        return;
                    }

                    // Opening in widget mode must come before the error check, because the opening
                    // itself can record an exception.
                    if (!fenWidget.estOuverte()) {
                        fenWidget.ouvre(WindowBase.OpenMode.WIDGET);
                    }

                    if (hasError()) {
                        return;
                    }

                    if (appelBoutonWD) {
                        final BaseBundle ex = intent.getExtras();
                        if (ex != null) {
                            // The field is looked up by name through indirection first, then among
                            // the window's children as a fallback.
                            final String nomChamp = ex.getString(WidgetHelper.EXTRA_CHAMP_KEY);
                            // Récupère l'objet graphique ayant déclenché l'action
                            BorderedView obj = (BorderedView) WDIndirection.get2(
                                nomChamp, 4);
                            if (obj == null) {
                                final ChildElement fils = fenWidget.getFils(nomChamp);
                                if (fils instanceof BorderedView) {
                                    obj = (BorderedView) fils;
                                }
                            }
                            Logger.assertNotNull(obj, "Le champ " + nomChamp + " n'a pas été trouvé.");
                            if (obj != null) {
                                obj.appelPCode(18);
                            }
                        }
                    } else {
                        if (appelWidgetUpdate) {
                            // An update intent runs code on the window itself, not on a field.
                            fenWidget.appelPCode(1140);
                        }
                    }
                    // Refreshes directly, not with a new update broadcast, after either kind of
                    // event.
                    updateWidgets(fenWidget, false);
                }
            } catch (final Exception e) {
                // Any exception during lookup, event code or refresh goes to the error manager
                // instead of propagating to the caller.
                WDErreurManager.traiterErreur(e);
            }
        }
    }
}
