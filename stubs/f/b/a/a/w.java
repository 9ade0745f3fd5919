// Stand-in for Play Billing's request timeout: answers the product listener with a timeout (-3).
package f.b.a.a;

public class w implements Runnable {
    private final t_2 listener;

    public w(t_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new e_2(-3), null);
    }
}
