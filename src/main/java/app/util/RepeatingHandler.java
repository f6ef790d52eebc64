/*
 * Repeats onTick on the handler's thread every interval milliseconds by reposting itself until
 * stop is called.
 */
package app.util;

import android.os.Handler;

public abstract class RepeatingHandler extends Handler implements Runnable {

    public int interval;

    public boolean running = false;

    public RepeatingHandler(int interval) {
        this.interval = interval;
    }

    public final void setInterval(int interval) {
        this.interval = interval;
    }

    public final int getInterval() {
        return interval;
    }

    public final void startDelayed(int delay) {
        running = true;

        // A zero delay runs the first tick at once on the calling thread.
        if (delay == 0) {
            run();
        } else {
            postDelayed(this, delay);
        }
    }

    public final boolean isRunning() {
        return running;
    }

    public abstract void onTick();

    public void onStopped() {

    }

    public final void startNow() {
        startDelayed(0);
    }

    /**
     * Clears running first so any queued run does nothing, then drops the pending repost.
     */
    public void stop() {
        running = false;

        removeCallbacks(this);

        onStopped();
    }

    @Override
    public void run() {
        if (running) {
            onTick();
        }

        // Checked again so onTick can call stop and prevent the repost. A changed interval takes
        // effect here.
        if (running) {
            postDelayed(this, interval);
        }
    }

}
