/* Stand-in for Play services' SuccessContinuation (see Task.onSuccessTask): the task that follows a task's result. */
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
