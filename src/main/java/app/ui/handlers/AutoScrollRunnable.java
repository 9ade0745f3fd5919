package app.ui.handlers;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks the clip pager, through the event bus, to move on to the next page.
 */
public final class AutoScrollRunnable implements Runnable {

    public static final AutoScrollRunnable INSTANCE = new AutoScrollRunnable();

    @Override
    public void run() {
        EventBus.getDefault().post(this);
    }
}
