// Stand-in for the ad networks (AdMob, Facebook Audience Network, MoPub): serves a placeholder ad for a unit, answered on the main thread; nothing is fetched.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;

public class AdNetwork {

    /** A native ad's content, for the app to lay out. */
    public static final class Ad {
        public final String headline;

        Ad(String network) {
            this.headline = "Ad · " + network;
        }
    }

    public interface Listener<T> {
        void onLoaded(T ad);
    }

    public static void loadBanner(Context context, String network, String unit, Listener<View> listener) {
        ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
            TextView banner = new TextView(context);
            banner.setText(new Ad(network).headline);
            banner.setTextColor(Color.BLACK);
            banner.setBackgroundColor(0xFFFFE082);
            banner.setPadding(16, 16, 16, 16);
            listener.onLoaded(banner);
        });
    }

    public static void loadNative(String network, String unit, Listener<Ad> listener) {
        ArchTaskExecutor.getMainThreadExecutor().execute(() -> listener.onLoaded(new Ad(network)));
    }
}
