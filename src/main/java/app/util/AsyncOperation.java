/*
 * Runs one piece of work that finishes later, either waiting for it in a nested message loop
 * (start) or letting it finish on its own (startAsync, entered through setCallback). Subclasses
 * implement execute, which must eventually call succeed or fail. Both store the outcome and post
 * deliver to the operation's handler, or to the UI handler when none is set. deliver marks the
 * operation done once and, in waiting mode, sends the message with id messageWhat that ends the
 * nested loop. The fields result, exception and done are written by the posted runnables and read
 * by start after the loop returns.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.OnCompleteListener;

import app.error2.ErrorCodeException;
import app.message.MessageBundles;
import app.ui2.UiThreadHelper;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;

import androidx.annotation.NonNull;

import logging.Logger;

public abstract class AsyncOperation<T> {

    public static final int FLAG_PROGRESS = 1;
    public static final int FLAG_TIMEOUT = 2;

    /**
     * Captured at construction: true when the operation is built on the main thread. When false,
     * no wait dialog is shown and scheduleTimeout moves posts to the MessageLoop handler.
     */
    public final boolean hasLooper = UiThreadHelper.isMainThread();

    public boolean async = false;
    public WDCallback callback = null;
    public Exception exception = null;
    public String message = "";
    public T result = null;
    /**
     * Id of the message deliver sends to end the nested loop; stays -1 until start assigns one
     * after execute returns.
     */
    public int messageWhat = -1;
    /**
     * Bit set of FLAG_PROGRESS and FLAG_TIMEOUT; for example, 3 asks for both the wait dialog and
     * a timeout error.
     */
    public int flags = 0;
    /**
     * In milliseconds. A value of 0 arms no timer in async mode and is passed unchanged to the
     * nested loop in waiting mode.
     */
    public int timeout = 0;
    public boolean done = false;
    public Handler handler = null;

    /**
     * Blocks the caller in the nested loop until the task completes. It then returns the task's
     * result, or throws its exception, or throws a cancellation error when the task was canceled.
     */
    public static <T> T await(final Task<T> task) throws Exception {
        AsyncOperation<T> op = new AsyncOperation<T>() {
            @Override
            public void execute() {
                task.addOnCompleteListener(new OnCompleteListener<T>() {
                    @Override
                    public void onComplete(@NonNull Task<T> t) {
                        if (t.isSuccessful()) {
                            succeed(t.getResult());
                        } else if (t.isCanceled()) {
                            fail(new ErrorCodeException(MessageBundles.getErrorMessage("ACTION_ANNULEE_UTILISATEUR")));
                        } else {
                            fail(t.getException());
                        }
                    }
                });
            }
        };
        op.start();
        // On failure start has already thrown, so this is the value succeed stored.
        return op.result;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setCallback(WDCallback callback) {
        this.callback = callback;

        // Setting a callback starts the operation at once in async mode, so setFlags and
        // setTimeout must be called before it.
        startAsync();
    }

    public final void fail(final Exception ex) {
        setException(ex);

        Handler h = this.handler;
        if (h == null) h = UiThreadHelper.getHandler();

        // deliver runs later on the handler's thread, never inside fail itself, so execute may
        // call fail synchronously.
        h.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
    }

    public final void setResult(T result) {
        this.result = result;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public abstract void execute();

    /**
     * Runs in waiting mode and returns once the operation delivered, failed or timed out. It
     * throws the stored exception, or a timeout error when FLAG_TIMEOUT is set and nothing was
     * delivered.
     */
    public final void start() throws Exception {
        onStarted();
        scheduleTimeout();

        try {
            execute();

            if (!done) {
                messageWhat = MessageLoop.nextId();

                // The wait dialog needs FLAG_PROGRESS, an operation built on the main thread and
                // an app in the foreground.
                boolean showMessage = (flags & FLAG_PROGRESS) == FLAG_PROGRESS && hasLooper && !AppContextHolder.instance.isInBackground();

                if (showMessage) {
                    if (StringUtils.isEmpty(message)) {
                        // With no message set, the pending title is taken and cleared, so it
                        // captions only this one dialog.
                        String cap = AppContextHolder.instance.pendingTitle;
                        AppContextHolder.instance.pendingTitle = null;
                        if (cap == null) cap = "";
                        message = cap;
                    }
                    WaitDialog.getInstance().show(message);
                }

                // Waits in a nested message loop until the operation delivers its message.
                if (!done) {
                    MessageLoop.runMessageLoop(timeout, messageWhat, 3, null);
                }

                if (showMessage) {
                    WaitDialog.getInstance().hide();
                }
            }
        } catch (Exception e) {
            setException(e);
        }

        try {
            // Exceptions from execute or from the loop were stored with setException, so they
            // reach the caller here together with failures posted by fail.
            if (exception != null) {
                throw exception;
            } else if (!done && (flags & FLAG_TIMEOUT) == FLAG_TIMEOUT) {
                throw new ErrorCodeException(MessageBundles.getErrorMessage("ERR_TIMEOUT"), 100000);
            }
        } finally {
            // Marks the operation done even after an exception or timeout, so a late succeed or
            // fail delivers nothing.
            if (!done) {
                markDone();
            }
        }
    }

    public final void setTimeout(int ms) {
        // Negative values clamp to 0; for example, setTimeout(-5) stores 0.
        timeout = Math.max(0, ms);
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void succeed(T result) {
        this.result = result;

        Handler h = this.handler;
        if (h == null) h = UiThreadHelper.getHandler();
        h.post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
    }

    /**
     * Starts without waiting: execute is called directly and completion is handled later by
     * deliver.
     */
    public final void startAsync() {
        onStarted();
        async = true;

        scheduleTimeout();

        execute();
    }

    public final WDCallback getCallback() {
        // The callback belongs to async mode; reading it in waiting mode trips this assertion.
        Logger.assertTrue(async, "Utilisation de la callback en mode synchrone.");
        return callback;
    }

    public Exception getException() {
        return exception;
    }

    public final T getResult() {
        return result;
    }

    public boolean hasException() {
        return exception != null;
    }

    public final boolean isAsync() {
        return async;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * onFinished runs on each call; deliver and start call this only while done is false.
     */
    public void markDone() {
        done = true;
        onFinished();
    }

    /** Called as the operation starts, before execute(). */
    public void onStarted() {
    }

    /** Called once the operation is done: delivered, failed or timed out. */
    public void onFinished() {
    }

    public void scheduleTimeout() {
        // Off the main thread, posts from succeed, fail and the timer go to the MessageLoop
        // handler instead of the UI handler.
        if (!hasLooper) {
            handler = MessageLoop.getHandler();
        }

        // Only async mode arms a timer here; waiting mode hands timeout to runMessageLoop instead.
        if (async) {
            if (timeout > 0) {
                Handler h = this.handler;
                if (h == null) h = UiThreadHelper.getHandler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A timer that fires after delivery finds the operation done and does
                        // nothing.
                        if (!isDone()) {
                            fail(new ErrorCodeException(MessageBundles.getErrorMessage("ERR_TIMEOUT"), 100000));
                        }
                    }
                }, timeout);
            }
        }
    }

    public void deliver() {
        // Guards against double delivery, for example a timeout fail posted alongside a real
        // succeed: whichever runs first wins.
        if (!isDone()) {
            if (async) {
                // Only WDException failures are handed to the error manager here; other exceptions
                // stay stored for getException.
                if (exception instanceof WDException) {
                    WDErreurManager.traiterErreur(exception);
                }
                markDone();
            } else {
                // done is set before the message goes out, so start, on leaving the loop, sees the
                // operation as delivered and skips the timeout error.
                markDone();

                Handler h = this.handler;
                if (h == null) h = MessageLoop.getHandler();

                // Sends the empty message with id messageWhat. With no handler set, it goes to the
                // MessageLoop handler rather than the UI one.
                Message.obtain(h, messageWhat).sendToTarget();
            }
        }
    }

}
