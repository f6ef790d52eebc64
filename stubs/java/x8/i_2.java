/* Stand-in for ML Kit's task executor (b: the shared one): c runs a call on the background executor (z_2) as a task. */
package x8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class i_2 {
    private static final i_2 INSTANCE = new i_2();

    public static i_2 b() {
        return INSTANCE;
    }

    public <T> Task<T> c(Callable<T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        z_2.INSTANCE.execute(() -> {
            try {
                source.setResult(call.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
