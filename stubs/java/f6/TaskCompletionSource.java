/* Stand-in for Play services' TaskCompletionSource: its task (a) is completed by b (an exception) or c (a result). */
package f6;

public class TaskCompletionSource<T> {
    public final r0_2<T> a = new r0_2<>();

    public void b(Exception e) {
        a.setException(e);
    }

    public void c(T result) {
        a.setResult(result);
    }
}
