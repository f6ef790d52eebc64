/* Stand-in for ML Kit's task executor (getInstance: the shared one): scheduleCallable runs a call on the worker thread
 * (WorkerThreadExecutor) as a task. */
package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class MLTaskExecutor {
    private static final MLTaskExecutor INSTANCE = new MLTaskExecutor();

    public static MLTaskExecutor getInstance() {
        return INSTANCE;
    }

    public <T> Task<T> scheduleCallable(Callable<T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        WorkerThreadExecutor.INSTANCE.execute(() -> {
            try {
                source.setResult(call.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
