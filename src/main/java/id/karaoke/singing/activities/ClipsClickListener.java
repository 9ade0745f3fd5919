/*
 * Click listener that navigates the given NavController to clipsFragment by id on each tap, with
 * no arguments.
 */
package id.karaoke.singing.activities;

import android.view.View;

import androidx.navigation.NavController;

import id.karaoke.singing.R;

/**
 * Bottom bar button that opens the clips destination.
 */
public class ClipsClickListener implements View.OnClickListener {

    public final NavController navigator;

    public ClipsClickListener(NavController navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onClick(View view) {
        navigator.navigate(R.id.clipsFragment);
    }
}
