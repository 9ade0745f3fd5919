package id.karaoke.singing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.handlers.ClipFragment;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.fragments.ClipFeedFragment;

/**
 * Job 3 and 9: the main screen opens on the clip feed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTest {

    @Test
    public void feedShowsTheServersClips() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> feed(activity) != null && feed(activity).pager != null && page(activity) instanceof ClipFragment);
        assertEquals(6, ((ClipFragment) page(activity)).clip.id);
    }

    static ClipFeedFragment feed(MainActivity activity) {
        return (ClipFeedFragment) activity.e0().H(R.id.nav_host_fragment).getChildFragmentManager().getFragments().stream().findFirst().orElse(null);
    }

    static Fragment page(MainActivity activity) {
        ViewPager2 pager = feed(activity).pager;
        return (Fragment) feed(activity).getChildFragmentManager().findFragmentById(pager.getId());
    }
}
