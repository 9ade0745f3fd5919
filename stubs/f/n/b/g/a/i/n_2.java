// Stand-in for Play Core TaskCompletionSource: sets the result of its task.
package f.n.b.g.a.i;

public class n_2<T> {
    public final r_2<T> a = new r_2<>();

    /** setResult */
    public void b(T result) {
        a.complete(result);
    }
}
