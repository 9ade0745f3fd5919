/*
 * Click listener that opens moreFragment through activity.navigateToDestination with null
 * arguments, rather than calling the NavController directly as the clips, news and discover
 * buttons do.
 */
package id.karaoke.singing.activities;

import android.view.View;

import androidx.navigation.NavController;

import id.karaoke.singing.R;

/**
 * Bottom bar button that opens the main menu.
 */
public class MoreClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MoreClickListener(MainActivity activity, NavController navigator) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.navigateToDestination(R.id.moreFragment, null);
    }
}
