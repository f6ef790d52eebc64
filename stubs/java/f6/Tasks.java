/* Stand-in for Play services' Tasks: tasks already completed with an exception (forException) or a result (g). */
package f6;

import com.google.android.gms.tasks.Task;

public final class Tasks {
    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.b(e);
        return source.a;
    }

    public static <T> Task<T> g(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.c(result);
        return source.a;
    }
}
