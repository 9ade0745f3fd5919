package id.karaoke.singing.activities;

import android.widget.TextView;

/**
 * Shows the running total of the gifts chosen.
 */
public class AmountObserver implements d.r.r_2 {

    public final TextView view;

    public AmountObserver(TextView view) {
        this.view = view;
    }

    @Override
    public void a(Object value) {
        view.setText(String.valueOf(value));
    }
}
