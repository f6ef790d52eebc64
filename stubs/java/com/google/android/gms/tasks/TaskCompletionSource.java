/* Stand-in for Play services' TaskCompletionSource: its task (getTask) is completed by setException or setResult. */
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final TaskImpl<T> task = new TaskImpl<>();

    public Task<T> getTask() {
        return task;
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public void setResult(T result) {
        task.setResult(result);
    }
}
