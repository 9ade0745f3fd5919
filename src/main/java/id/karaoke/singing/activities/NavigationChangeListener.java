/*
 * Destination listener that, on every destination change, tints the clips, news and discover
 * buttons and decides whether the screen goes full screen. Each call sets all three tints, so the
 * previously active button is reset without being tracked.
 */
package id.karaoke.singing.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import id.karaoke.singing.R;

/**
 * Colours the bottom bar button of the current destination as active and the others as inactive.
 * In immersive mode the toolbar hides and the content goes full screen while clips play.
 */
public class NavigationChangeListener implements NavController.OnDestinationChangedListener {

    public final ImageButton clips;
    public final int activeColor;
    public final int inactiveColor;
    public final ImageButton news;
    public final ImageButton discover;
    public final boolean immersive;
    public final View navigationHost;
    public final View toolbar;

    public NavigationChangeListener(ImageButton clips, int activeColor, int inactiveColor, ImageButton news,
                                    ImageButton discover, boolean immersive, View navigationHost, View toolbar) {
        this.clips = clips;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.news = news;
        this.discover = discover;
        this.immersive = immersive;
        this.navigationHost = navigationHost;
        this.toolbar = toolbar;
    }

    @Override
    public void a(NavController controller, NavDestination destination, Bundle arguments) {
        int id = destination.getId();
        // Both the clips feed and a single clip count as playing, but only clipsFragment tints the
        // clips button active.
        boolean playing = id == R.id.clipsFragment || id == R.id.clipFragment;
        clips.setColorFilter(id == R.id.clipsFragment ? activeColor : inactiveColor);
        news.setColorFilter(id == R.id.newsFragment ? activeColor : inactiveColor);
        discover.setColorFilter(id == R.id.discoverFragment ? activeColor : inactiveColor);
        // For example, clipFragment with immersive true hides the toolbar and sets
        // SYSTEM_UI_FLAG_FULLSCREEN. newsFragment, or immersive false, restores both.
        boolean fullScreen = immersive && playing;
        toolbar.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        // SYSTEM_UI_FLAG_VISIBLE is zero, so leaving a playing destination clears the full-screen
        // flag set earlier.
        navigationHost.setSystemUiVisibility(fullScreen ? View.SYSTEM_UI_FLAG_FULLSCREEN : View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
