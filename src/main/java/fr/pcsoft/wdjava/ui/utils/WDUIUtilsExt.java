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
     * Adds the controls of a container, in their order, to a list (the tab order of a window).
     */
    public static <T> void E(java.util.List<T> liste, java.util.List<? extends T> ajout) {
        liste.addAll(ajout);
    }

    /**
     * Shows a frame as the view's border and background; no frame leaves the view bare.
     */
    public static void t(View view, Frame frame) {
        view.setBackground(frame != null ? frame.getDrawable() : null);
    }

    /**
     * The text's colours: normal, when pressed and when disabled.
     */
    public static void setTextColors(android.widget.TextView view, int normal, int pressed, int disabled) {
        view.setTextColor(new android.content.res.ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {}},
                new int[] {pressed, disabled, normal}));
    }
}
