/*
 * Builds one ImageView for the Challenge read under the "challenge" key from the Bundle c1
 * returns, loads the challenge's image into it with a placeholder, and on a tap asks MainActivity
 * to navigate to "#" plus the hashtag.
 */
package app.karaoke.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Challenge;

import java.util.ArrayList;

/**
 * A page of the discover challenges: the challenge's image; a tap opens the clips of its hashtag.
 */
public class ChallengeFragment extends Fragment {

    @Override
    public View E0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Challenge challenge = c1().getParcelable("challenge");
        ImageView image = new ImageView(d1());
        image.setContentDescription(challenge.hashtag);
        ((f.e.a.g_2) f.e.a.b.d(d1()).m(challenge.image).i(R.drawable.image_placeholder)).C(image);
        image.setOnClickListener(view -> {
            // The route takes its hashtags as a string list, so the single hashtag is wrapped: for
            // "rock" the route is "#rock" and params hold ["rock"].
            ArrayList<String> hashtags = new ArrayList<>();
            hashtags.add(challenge.hashtag);
            Bundle params = new Bundle();
            params.putStringArrayList("hashtags", hashtags);
            ((MainActivity) b1()).navigateToRoute("#" + challenge.hashtag, params);
        });
        return image;
    }
}
