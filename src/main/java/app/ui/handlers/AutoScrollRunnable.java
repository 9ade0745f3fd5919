package app.ui.handlers;

/**
 * Asks the clip pager, through the event bus, to move on to the next page.
 */
public final class AutoScrollRunnable implements Runnable {

    public static final AutoScrollRunnable INSTANCE = new AutoScrollRunnable();

    @Override
    public void run() {
        s.b.a.c_2.b().g(this);
    }
}
