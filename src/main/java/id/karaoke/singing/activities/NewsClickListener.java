/*
 * Click listener that navigates the given NavController to newsFragment by id on each tap, with no
 * arguments.
 */
package id.karaoke.singing.activities;

import android.view.View;

import androidx.navigation.NavController;

import id.karaoke.singing.R;

/**
 * Bottom bar button that opens the news destination.
 */
public class NewsClickListener implements View.OnClickListener {

    public final NavController navigator;

    public NewsClickListener(NavController navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onClick(View view) {
        navigator.navigate(R.id.newsFragment);
    }
}
