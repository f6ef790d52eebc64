/*
 * Forwards each key event to TraceWindow.handleKey and returns its result, which tells Android
 * whether the event was consumed.
 */
package app.overlay;

import android.view.KeyEvent;
import android.view.View;

public final class KeyDismissListener implements View.OnKeyListener {
    public KeyDismissListener() {
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return TraceWindow.handleKey(view, keyCode, event);
    }

    public KeyDismissListener(int i) {
    }
}
