/*
 * Hides the shared TraceWindow instance when run, and does nothing if none exists.
 */
package app.overlay;

public final class DismissTask implements Runnable {
    public DismissTask() {
    }

    @Override
    public final void run() {
        if (TraceWindow.instance != null) TraceWindow.instance.hide();
    }

    public DismissTask(int i) {
    }
}
