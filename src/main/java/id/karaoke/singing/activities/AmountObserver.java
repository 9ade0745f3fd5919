package id.karaoke.singing.activities;

import android.widget.TextView;

import androidx.lifecycle.Observer;

/**
 * Shows the running total of the gifts chosen.
 */
public class AmountObserver implements Observer {

    public final TextView view;

    public AmountObserver(TextView view) {
        this.view = view;
    }

    @Override
    public void onChanged(Object value) {
        view.setText(String.valueOf(value));
    }
}
