/*
 * Holds the intent action strings, extra-key strings and request codes shared across the app, plus
 * a static slot for the activity treated as current. Lifecycle dispatchers and setCurrentActivity
 * write that slot. findActivity and getContext read it, falling back to the current window chain
 * and then to the application context, and startIntent launches intents from the resulting
 * context. getParamsFromBundle rebuilds a string parameter list from a count and indexed keys
 * stored in a bundle.
 */
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

public class ActivityIntents {
    public static final String ACTION_ALBUM = "fr.pcsoft.wdandroid.ACTION_ALBUM";
    public static final String ACTION_CREATE_RDV = "fr.pcsoft.wdandroid.ACTION_CREATE_RDV";
    public static final String ACTION_EDIT_CONTACT = "fr.pcsoft.wdandroid.ACTION_EDIT_CONTACT";
    public static final String ACTION_GPS_ERROR_RESOLUTION = "fr.pcsoft.wdandroid.ACTION_GPS_ERROR_RESOLUTION";
    public static final String ACTION_IN_APP_PURCHASE = "fr.pcsoft.wdandroid.ACTION_IN_APP_PURCHASE";
    public static final String ACTION_LOGIN_OAUTH2 = "fr.pcsoft.wdandroid.ACTION_LOGIN_OAUTH2";
    public static final String ACTION_LOGOUT_OAUTH2 = "fr.pcsoft.wdandroid.ACTION_LOGOUT_OAUTH2";
    public static final String ACTION_MANAGE_EXTERNAL_STORAGE = "fr.pcsoft.wdandroid.ACTION_MANAGE_EXTERNAL_STORAGE";
    public static final String ACTION_NFC_TAG = "fr.pcsoft.wdandroid.ACTION_NFC_TAG";
    public static final String ACTION_OPEN_ACCOUNT_PICKER = "fr.pcsoft.wdandroid.ACTION_OPEN_ACCOUNT_PICKER";
    public static final String ACTION_OPEN_DOCUMENT_PICKER = "fr.pcsoft.wdandroid.ACTION_OPEN_DOCUMENT_PICKER";
    public static final String ACTION_REQUEST_PERMISSION = "fr.pcsoft.wdandroid.ACTION_REQUEST_PERMISSION";
    public static final String ACTION_SELECT_CONTACT = "fr.pcsoft.wdandroid.ACTION_SELECT_CONTACT";
    public static final String ACTION_SYNTHESE_VOCALE = "fr.pcsoft.wdandroid.ACTION_SYNTHESE_VOCALE";
    public static final String ACTION_VOICE_RECOGNITION = "fr.pcsoft.wdandroid.ACTION_RECONNAISSANCE_VOCALE";
    public static final String ACTION_WRITE_SETTINGS = "fr.pcsoft.wdandroid.ACTION_WRITE_SETTINGS";
    public static final String ACTION_ZXING_ENCODE = "com.google.zxing.client.android.ENCODE";
    public static final String ACTION_ZXING_SCAN = "com.google.zxing.client.android.SCAN";
    public static final String EXTRA_ACTION_NOTIF = "EXTRA_ACTION_NOTIF";
    public static final String EXTRA_BOOT_START = "fr.pcsoft.EXTRA_BOOT_START";
    public static final String EXTRA_CONTACT_ID = "id_contact";
    public static final String EXTRA_ERROR = "EXTRA_ERROR";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String EXTRA_NB_PARAM = "EXTRA_NB_PARAM";
    public static final String EXTRA_NOTIF_ACTION_INDEX = "EXTRA_NOTIF_ACTION_INDEX";
    public static final String EXTRA_NOTIF_REPLY = "EXTRA_NOTIF_REPLY";
    /**
     * The parameter position is appended to this prefix, so the first string is stored under
     * EXTRA_PARAM_STRING_#0.
     */
    public static final String EXTRA_PARAM_STRING_PREFIX = "EXTRA_PARAM_STRING_#";
    public static final String EXTRA_PERMISSION_GRANT_RESULT = "EXTRA_PERMISSION_GRANT_RESULT";
    public static final String EXTRA_PERMISSION_LIST = "EXTRA_PERMISSION_LIST";
    public static final String EXTRA_PREMIERE_FENETRE = "fr.pcsoft.EXTRA_PREMIERE_FENETRE";
    public static final String EXTRA_URI = "EXTRA_URI";
    public static final String EXTRA_URI_ALBUM = "EXTRA_URI_ALBUM";
    public static final String EXTRA_URI_LIST = "EXTRA_URI_LIST";
    public static final String EXTRA_URI_MEDIA = "EXTRA_URI_MEDIA";
    public static final String EXTRA_WD_NOTIFICATION = "fr.pcsoft.EXTRA_WDNOTIFICATION";
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    /**
     * Request codes run consecutively from 4096 for REQUEST_CODE_1 to 4112 for REQUEST_CODE_17, so
     * REQUEST_CODE_n equals 4095 + n; they are declared in name order, not numeric order. The two
     * EXTRA codes, 4128 and 4160, lie above that range.
     */
    public static final int REQUEST_CODE_1 = 4096;
    public static final int REQUEST_CODE_10 = 4105;
    public static final int REQUEST_CODE_11 = 4106;
    public static final int REQUEST_CODE_12 = 4107;
    public static final int REQUEST_CODE_13 = 4108;
    public static final int REQUEST_CODE_14 = 4109;
    public static final int REQUEST_CODE_15 = 4110;
    public static final int REQUEST_CODE_16 = 4111;
    public static final int REQUEST_CODE_17 = 4112;
    public static final int REQUEST_CODE_2 = 4097;
    public static final int REQUEST_CODE_3 = 4098;
    public static final int REQUEST_CODE_4 = 4099;
    public static final int REQUEST_CODE_5 = 4100;
    public static final int REQUEST_CODE_6 = 4101;
    public static final int REQUEST_CODE_7 = 4102;
    public static final int REQUEST_CODE_8 = 4103;
    public static final int REQUEST_CODE_9 = 4104;
    public static final int REQUEST_CODE_EXTRA_1 = 4128;
    public static final int REQUEST_CODE_EXTRA_2 = 4160;
    /**
     * Process-wide mutable slot, set by setCurrentActivity and by ActivityLifecycle on create,
     * start and resume. It starts out null and may hold an activity that is finishing.
     */
    public static Activity currentActivity;
    public static final String WM_ACTIVITY_RESULT_CODE = "WM_CODE_RETOUR_ACTIVITY";
    public static final String WM_REQUEST_CODE = "WM_RESQUEST_CODE";

    public static final Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * When followParentContext is true and the stored activity is null or finishing, walks from
     * the calling context's current window up through its parents and returns the first window
     * whose UI component is an Activity. Otherwise, or when that walk finds none, the stored value
     * is returned unchanged, even if it is null or finishing.
     */
    public static Activity findActivity(boolean followParentContext) {
        if (followParentContext && (currentActivity == null || currentActivity.isFinishing())) {
            WDAbstractFenetre f = WDAppelContexte.getContexte().getFenetreCourante();
            while (f != null) {
                Object obj = f.getUIComp();
                if (obj instanceof Activity) {
                    return (Activity) obj;
                }
                f = f.getFenetreParente();
            }
        }
        return currentActivity;
    }

    public static final void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * A null context is replaced by getContext(), which prefers an activity and otherwise uses the
     * application context.
     */
    public static final void startIntent(Intent commandeDemarrage, Context ctx) {
        if (ctx == null) {
            ctx = getContext();
        }
        if (!(ctx instanceof Activity)) {
            // Android requires a new task when starting an activity from a context that isn't an
            // Activity.
            commandeDemarrage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(commandeDemarrage);
    }

    /**
     * Reads the count under EXTRA_NB_PARAM, defaulting to 0, so a bundle without it yields an
     * empty array. For a count of 2, it reads the strings under EXTRA_PARAM_STRING_#0 and
     * EXTRA_PARAM_STRING_#1 and wraps each with WDObjetFactory.creerChaine, keeping index order.
     */
    public static final WDObjet[] getParamsFromBundle(Bundle bdl) {
        int nbParam = bdl.getInt(EXTRA_NB_PARAM, 0);
        WDObjet[] arrayParam = new WDObjet[nbParam];
        for (int i = 0; i < nbParam; i++) {
            arrayParam[i] = WDObjetFactory.creerChaine(bdl.getString(EXTRA_PARAM_STRING_PREFIX + String.valueOf(i)));
        }
        return arrayParam;
    }

    /**
     * Resolves through findActivity(true), so a finishing stored activity is replaced by one from
     * the window chain when the chain has one. The application context from AppContextHolder is
     * returned only when findActivity yields null.
     */
    public static Context getContext() {
        Activity media = findActivity(true);
        if (media != null) {
            return media;
        }
        return AppContextHolder.instance.context;
    }
}
