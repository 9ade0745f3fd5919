package app.ui.handlers;

import android.view.View;

/**
 * task that makes a view visible
 */
public final class ViewVisibilityRunnable implements Runnable {

    /**
     * The view that run makes visible; the same view is used on every run.
     */
    public final View view;

    /**
     * constructor for ViewVisibilityRunnable
     * @param view object of View
     */
    public ViewVisibilityRunnable(View view) {
        this.view = view;
    }

    /**
     * shows the view
     */
    @Override
    public final void run() {
        // This only ever shows the view and never hides it, so running it more than once has the
        // same effect as running it once.
        view.setVisibility(View.VISIBLE);
    }
}
