package fr.pcsoft.wdjava.ui.utils;

import android.view.View;

import app.style2.Frame;

/**
 * View helpers of the controls.
 */
public final class WDUIUtilsExt {

    private WDUIUtilsExt() {
    }

    /**
     * Shows a frame as the view's border and background; no frame leaves the view bare.
     */
    public static void t(View view, Frame frame) {
        view.setBackground(frame != null ? frame.getDrawable() : null);
    }
}
