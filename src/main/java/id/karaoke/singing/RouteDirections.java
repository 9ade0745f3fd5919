package id.karaoke.singing;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Opens the clip grid under a title (a hashtag, section or song) for the given list params.
 */
public class RouteDirections implements NavDirections {

    public final String title;
    public final Bundle params;
    public final boolean ads;

    /** The last argument is always null at the call sites. */
    public RouteDirections(String title, Bundle params, boolean ads, Object unused) {
        this.title = title;
        this.params = params;
        this.ads = ads;
    }

    @Override
    public int getActionId() {
        return R.id.clipGridFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putBundle("params", params);
        arguments.putBoolean("ads", ads);
        return arguments;
    }
}
