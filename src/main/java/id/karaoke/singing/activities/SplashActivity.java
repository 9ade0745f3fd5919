package id.karaoke.singing.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import f.s.a.g_2;

import id.karaoke.singing.Constants;
import id.karaoke.singing.MainApplication;
import id.karaoke.singing.R;
import id.karaoke.singing.callbacks.SessionCheckCallback;
import id.karaoke.singing.data.api.ThreadApi;
import id.karaoke.singing.data.models.Advertisement;
import id.karaoke.singing.data.models.Wrappers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes launch either through a session token check or through an advertisement sync before the
 * main screen opens.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Finishes the splash so Back from the main screen does not return here. The main screen opens
     * only once the launch intent handling reports back.
     */
    public static void openNextScreen(SplashActivity activity) {
        // Process the launch intent, then continue.
        f.n.d.r.b.c()
                .b(activity.getIntent())
                .c(
                        data -> {
                            // Continue to the main screen, with the intro slides over it on the first launch.
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            if (g_2.d("first_launch_at", 0L) == 0L) {
                                g_2.n("first_launch_at", System.currentTimeMillis());
                                activity.startActivity(new Intent(activity, FirstLaunchActivity.class));
                            }
                            activity.finish();
                        }
                );
    }

    public final void loadAdsThenOpen() {
        // Default 0 means no sync was ever stored, so the first launch always fetches.
        long lastSyncDate = g_2.d("ads_synced_at", 0L);
        long cacheExpiry = System.currentTimeMillis() - Constants.SYNC_INTERVAL;
        // If the ads were synced recently.
        if (lastSyncDate >= cacheExpiry) {
            openNextScreen(this);
            return;
        }
        // Update the last sync date.
        g_2.n("ads_synced_at", System.currentTimeMillis());
        // Start webservice call.
        MainApplication.container.a(ThreadApi.class).getAdvertisements(1).enqueue(new Callback<Wrappers.Paginated<Advertisement>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Advertisement>> call, Response<Wrappers.Paginated<Advertisement>> response) {
                // A null response maps to -1, which skips caching and still opens the next screen.
                int responseCode = (response != null) ? response.code() : -1;
                // If the call was successful.
                if (responseCode == 200) {
                    // Cache the advertisement config.
                    List<Advertisement> ads = response.body().data;
                    ObjectMapper converter = MainApplication.container.a(ObjectMapper.class);
                    try {
                        // If conversion throws, the error is swallowed and the old config stays.
                        g_2.o("ads_config", converter.writeValueAsString(ads));
                    } catch (JsonProcessingException e) {
                    }
                }
                // Open the next screen.
                openNextScreen(SplashActivity.this);
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Advertisement>> call, Throwable t) {
                // Open the next screen.
                openNextScreen(SplashActivity.this);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // If the user does not have login tokens.
        if (TextUtils.isEmpty(g_2.g("server_token", null))) {
            loadAdsThenOpen();
        } else {
            MainApplication.container.a(ThreadApi.class).checkToken().enqueue(new SessionCheckCallback(this));
        }
    }
}
