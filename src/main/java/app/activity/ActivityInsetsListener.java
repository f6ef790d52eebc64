/*
 * Forwards each window-insets dispatch for a view to WDActivite.applyWindowInsets, together with
 * the activity the listener was built with.
 */
package app.activity;

import android.view.View;
import android.view.WindowInsets;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

public final class ActivityInsetsListener implements View.OnApplyWindowInsetsListener {
    public final WDActivite activity;

    public ActivityInsetsListener(WDActivite controller) {
        this.activity = controller;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WDActivite.applyWindowInsets(this.activity, view, insets);
        // Hands back the same insets object it received.
        return insets;
    }
}
