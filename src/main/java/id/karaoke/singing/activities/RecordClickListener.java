package id.karaoke.singing.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the recorder for a logged-in user, and the login sheet otherwise.
 */
public class RecordClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RecordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.viewModel.loggedIn) {
            activity.startActivity(new Intent(activity, RecorderActivity.class));
        } else {
            activity.showLoginSheet();
        }
    }
}
