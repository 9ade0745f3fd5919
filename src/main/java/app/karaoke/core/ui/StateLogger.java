package app.karaoke.core.ui;

import androidx.lifecycle.Observer;

/**
 * Observes the discover request's state; the screen shows nothing of it.
 */
public final class StateLogger implements Observer {
    public static final StateLogger INSTANCE = new StateLogger();

    @Override
    public final void onChanged(Object object) {
    }
}
