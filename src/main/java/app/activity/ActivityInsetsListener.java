package app.activity;

import android.view.View;

import fr.pcsoft.wdjava.ui.activite.WDActivite;

import s1.d1_2;
import s1.p3_2;

/**
 * Passes window insets to the activity.
 */
public final class ActivityInsetsListener implements d1_2 {
    public final WDActivite activity;

    public ActivityInsetsListener(WDActivite controller) {
        this.activity = controller;
    }

    @Override
    public final p3_2 a(View view, p3_2 insets) {
        WDActivite.applyWindowInsets(this.activity, view, insets);
        return insets;
    }
}
