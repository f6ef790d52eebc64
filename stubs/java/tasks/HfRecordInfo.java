/* Stand-in for Play services' TaskExecutors: executor is the main thread's (see com.google.android.gms.tasks.Task). */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class HfRecordInfo {
   public static final Executor executor = r -> new Handler(Looper.getMainLooper()).post(r);
}
