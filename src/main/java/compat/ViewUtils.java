package compat;

import android.view.View;

/**
 * View calls across Android versions.
 */
public final class ViewUtils {

    /**
     * Runs the action on the next animation frame of the view.
     */
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    private ViewUtils() {
    }
}
