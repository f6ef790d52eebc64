/*
 * Wraps call() so it can run as a Runnable: run stores the returned value or the thrown exception,
 * and getResult returns the value or rethrows the exception.
 */
package app.util;

import java.util.concurrent.Callable;

public abstract class ResultRunnable<T> implements Runnable, Callable<T> {

    public T result = null;
    public Exception exception = null;

    /**
     * Meant to be called after run has finished; before that it returns null.
     */
    public final T getResult() throws Exception {
        if (exception != null) {
            throw exception;
        }
        return result;
    }

    public final void setResult(T result) {
        this.result = result;
    }

    @Override
    public void run() {
        try {
            result = call();
        } catch (Exception ex) {
            exception = ex;
        }
    }

    public static abstract class NotifyingResultRunnable<T> extends ResultRunnable<T> {

        public NotifyingResultRunnable() {
        }

        // The argument is not used.
        public NotifyingResultRunnable(int i) {
        }

        @Override
        public void run() {
            try {
                super.run();
            } finally {
                // Wakes threads waiting on this instance, which must synchronize on it. Being in
                // the finally, this runs even when call throws an Error.
                synchronized (this) {
                    notifyAll();
                }
            }
        }

    }

}
