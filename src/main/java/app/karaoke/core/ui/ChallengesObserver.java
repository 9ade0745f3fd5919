/*
 * Fills the discover challenges pager on each change of the observed value: every new list of
 * challenges gets a fresh ChallengeAdapter set on the ViewPager2 found by R.id.challenges.
 */
package app.karaoke.core.ui;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import id.karaoke.singing.R;
import id.karaoke.singing.data.models.Challenge;
import id.karaoke.singing.fragments.DiscoverFragment;

import java.util.List;

/**
 * Shows the challenges in the discover pager, one page each.
 */
public final class ChallengesObserver implements Observer {
    public final DiscoverFragment fragment;

    public ChallengesObserver(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        ViewPager2 pager = fragment.K.findViewById(R.id.challenges);
        // The value must be a List of Challenge; the cast is unchecked.
        pager.setAdapter(new DiscoverFragment.ChallengeAdapter(fragment, (List<Challenge>) object));
    }
}
