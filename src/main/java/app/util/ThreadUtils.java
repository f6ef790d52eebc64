/*
 * Either stops the current thread or quits the app depending on thread state, and waits on a
 * monitor with a time limit.
 */
package app.util;

import app.ui2.ManagedThread;
import app.ui2.UiThreadHelper;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

public class ThreadUtils {

    public static void checkCurrentThread() {
        checkThread(Thread.currentThread());
    }

    public static void checkThread(Thread t) {
        // For a ManagedThread, or once a main thread is recorded, only the current thread is
        // stopped, by throwing ThreadDeath; otherwise the app quits.
        if (t instanceof ManagedThread || UiThreadHelper.mainThread != null) {
            if (Thread.currentThread() == t) {
                throw new ThreadDeath();
            }
        } else {
            AppContextHolder.instance.quit(false);
        }
    }


    /** Waits on the monitor, which the caller holds, at most timeoutMs: false when that time ran out. */
    public static boolean waitOn(Object monitor, int timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // A zero or negative timeout returns false at once. A wake-up before the deadline, even a
        // spurious one, returns true.
        if (timeoutMs > 0) {
            monitor.wait(timeoutMs);
        }
        return System.currentTimeMillis() < end;
    }
}
