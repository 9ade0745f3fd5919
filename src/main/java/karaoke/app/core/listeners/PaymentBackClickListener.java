/*
 * Finishes the payment activity when its back control is clicked.
 */
package karaoke.app.core.listeners;

import android.view.View;

import id.karaoke.singing.activities.PaymentActivity;

/**
 * Closes the payment page.
 */
public final class PaymentBackClickListener implements View.OnClickListener {

    public final PaymentActivity activity;

    public PaymentBackClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
