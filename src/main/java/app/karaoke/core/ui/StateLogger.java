package app.karaoke.core.ui;

/**
 * Observes the discover request's state; the screen shows nothing of it.
 */
public final class StateLogger implements d.r.r_2 {
    public static final StateLogger INSTANCE = new StateLogger();

    @Override
    public final void a(Object object) {
    }
}
