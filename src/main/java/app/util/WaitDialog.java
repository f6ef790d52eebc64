package app.util;

import android.app.Activity;
import android.app.ProgressDialog;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * The wait message shown over the current activity while an operation waits in a nested message
 * loop (see {@link AsyncOperation}).
 */
public final class WaitDialog {

    private static final WaitDialog INSTANCE = new WaitDialog();

    private ProgressDialog dialog;

    public static WaitDialog getInstance() {
        return INSTANCE;
    }

    /** Shows the message with a turning wheel, or replaces the one shown; nothing without an activity. */
    public void show(String message) {
        Activity activity = AppContextHolder.instance.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.getOwnerActivity() != activity) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window of the former activity is already gone
            }
            dialog = null;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        dialog.show();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
