/* Stand-in for Play services' OnCompleteListener (see com.google.android.gms.tasks.Task). */
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskCompleteListener<T> {
   void onTaskComplete(Task<T> task);
}
