/*
 * Shows an ad image from the "image" URL extra and opens the "link" extra through
 * AdLinkClickListener when the image is tapped. A name ending in ".gif" takes the animated branch,
 * and any other name takes the Drawable branch. The two branches differ only in the resource type
 * their listener receives. In both, a failed load finishes the activity and a successful one hides
 * the loading view.
 */
package id.karaoke.singing.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import f.e.a.g_2;
import f.e.a.l.u.r_2;
import f.e.a.l.w.g.c_2;
import f.e.a.p.d_2;
import f.e.a.p.i.i_2;

import id.karaoke.singing.R;

import karaoke.app.core.listeners.AdLinkClickListener;

public class InterstitialAdActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ad);

        // getStringExtra returns null for a missing extra, and the endsWith check would then
        // throw. The "image" extra is required.
        String image = getIntent().getStringExtra("image");
        String link = getIntent().getStringExtra("link");

        // Gives the user a way out while the image is still loading.
        findViewById(R.id.close).setOnClickListener(view -> finish());

        ImageView imageView = findViewById(R.id.image);
        View loadingView = findViewById(R.id.loading);

        g_2 requestBuilder;
        d_2 requestListener;
        // The check is case-sensitive. For example, "promo.GIF" does not match and is loaded as a
        // plain Drawable.
        if (image.endsWith(".gif")) {
            requestBuilder = f.e.a.b.b(this).k.c(this).k();
            requestBuilder.K = image;
            requestBuilder.O = true;
            requestListener = new d_2<c_2>() {
                @Override
                public boolean a(r_2 e, Object model,
                                 i_2<c_2> target,
                                 boolean isFirstResource) {

                    // A failed load closes the screen instead of leaving the loading view showing
                    // over an empty image.
                    finish();
                    return true;
                }

                @Override
                public boolean b(c_2 resource, Object model,
                                 i_2<c_2> target,
                                 f.e.a.l.a dataSource,
                                 boolean isFirstResource) {

                    // Only the loading indicator is hidden, and false is returned from this
                    // callback.
                    loadingView.setVisibility(View.GONE);
                    return false;
                }
            };
        } else {
            requestBuilder = f.e.a.b.b(this).k.c(this).j();
            requestBuilder.K = image;
            requestBuilder.O = true;
            requestListener = new d_2<Drawable>() {
                @Override
                public boolean a(r_2 e, Object model,
                                 i_2<Drawable> target,
                                 boolean isFirstResource) {

                    finish();
                    return true;
                }

                @Override
                public boolean b(Drawable resource, Object model,
                                 i_2<Drawable> target,
                                 f.e.a.l.a dataSource,
                                 boolean isFirstResource) {

                    loadingView.setVisibility(View.GONE);
                    return false;
                }
            };
        }
        requestBuilder.L = null;
        requestBuilder.v(requestListener);
        requestBuilder.C(imageView);
        // The tap handler is attached whatever the load result is. A failed load has already
        // finished the activity, so in practice only a loaded ad stays on screen to be tapped.
        imageView.setOnClickListener(new AdLinkClickListener(this, link));
    }
}
