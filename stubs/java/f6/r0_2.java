/* Stand-in for Play services' task implementation (f6.r0_2): tasks.TaskImpl under the name ML Kit's code gives it. */
package f6;

import com.google.android.gms.tasks.TaskImpl;

public final class r0_2<T> extends TaskImpl<T> {
}
