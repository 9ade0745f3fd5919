/*
 * Drives the clip grid in Robolectric against the test server. One test reaches the grid by
 * tapping a hashtag in a clip's comments, then checks its cells, its ad banner and the clip that a
 * tap opens. Another opens the grid on a hashtag with no clips yet and refreshes it after a
 * matching clip is added. A third calls the grid's data source directly with each kind of
 * parameter. The static rows and tap helpers are shared, and CommentsTest reuses tap to follow a
 * mention.
 */
package id.karaoke.singing;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.handlers.ClipFragment;

import com.facebook.drawee.view.SimpleDraweeView;

import f.s.a.g_2;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.fragments.ClipGridFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import karaoke.app.core.sources.ClipSources;

/** Job 10: the clip grid, reached from a hashtag, its params, states and refresh. */
@RunWith(RobolectricTestRunner.class)
public class ClipGridTest extends ServerTest {

    /** The grid's rows as screenshot names, once shown. */
    static List<String> rows(View grid) {
        // The list is nested: each child of the clips list is a row ViewGroup holding several
        // cells, so names are collected row by row, left to right.
        ViewGroup list = grid.findViewById(R.id.clips);
        // Nothing is read until the list has at least one child, so this helper returns only for a
        // grid that has loaded cells and must not be called on one expected to stay empty.
        await(() -> list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int line = 0; line < list.getChildCount(); line++) {
            ViewGroup row = (ViewGroup) list.getChildAt(line);
            // Each name is the last path segment of the cell preview's uri; a uri ending in
            // /clip-5.png gives clip-5.png.
            for (int i = 0; i < row.getChildCount(); i++) names.add(((SimpleDraweeView) row.getChildAt(i).findViewById(R.id.preview)).uri.getLastPathSegment());
        }
        return names;
    }

    /**
     * Clicks every ClickableSpan whose covered text equals word exactly, so "#dangdut" matches
     * only a span over all eight characters including the hash; if nothing matches, nothing is
     * clicked and no error is raised. The text must be a Spanned, or the cast fails.
     */
    static void tap(TextView text, String word) {
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(word)) span.onClick(text);
        }
    }

    @Test
    public void commentHashtagOpensTheGridOfItsClipsAndATapPlaysOne() {
        // The ads config is given before launch, with an entry for location grid, because the
        // banner check further down depends on it.
        g_2.o("ads_config", "[{\"location\":\"grid\",\"type\":\"banner\",\"network\":\"admob\",\"unit\":\"u\"}]");
        MainActivity activity = launchMain();
        View comments = CommentsTest.open(activity, 2);
        tap(comments.findViewById(R.id.text), "#dangdut");
        await(() -> destination(activity) instanceof ClipGridFragment && destination(activity).getView() != null);
        View grid = destination(activity).getView();
        // Exactly two cells come back, clip 5 before clip 1.
        assertEquals(List.of("clip-5.png", "clip-1.png"), rows(grid));
        await(() -> ((ViewGroup) grid.findViewById(R.id.banner)).getChildCount() == 1);

        ((ViewGroup) ((ViewGroup) grid.findViewById(R.id.clips)).getChildAt(0)).getChildAt(0).performClick();
        await(() -> page(activity) instanceof ClipFragment);
        // The first cell holds clip 5, so tapping it must open a ClipFragment for clip 5.
        assertEquals(5, ((ClipFragment) page(activity)).clip.id);
        // The feed pager then holds two items, the same count as the grid's cells.
        await(() -> feed(activity).pager.getAdapter().getItemCount() == 2);
    }

    @Test
    public void gridShowsEmptyThenTheNewClipAfterAPull() {
        MainActivity activity = launchMain();
        Bundle params = new Bundle();
        params.putStringArrayList("hashtags", new ArrayList<>(List.of("new")));
        activity.navigateToRoute("#new", params);
        await(() -> destination(activity).getView() != null);
        View grid = destination(activity).getView();
        // No clip carries #new yet, so the empty view is shown.
        await(() -> grid.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        // The added clip is a deep copy of the first clip with id 7 and a #new description; its
        // other fields are copied, so its cell still reads clip-1.png in the row check.
        server.clips.add(server.clips.get(0).deepCopy().put("id", 7).put("description", "A #new song"));
        SwipeRefreshLayout swipe = grid.findViewById(R.id.swipe);
        swipe.pull();
        // Rows are read only after the refresh indicator stops, so the list reflects the new
        // fetch.
        await(() -> !swipe.isRefreshing());
        assertEquals(List.of("clip-1.png"), rows(grid));
        assertEquals(View.GONE, grid.findViewById(R.id.empty).getVisibility());
    }

    /**
     * Builds a one-entry Bundle, runs the data source's first page synchronously with null as its
     * second argument, and returns the clip ids in the order the server gives them.
     */
    static List<Integer> ids(String key, Serializable value) throws Exception {
        Bundle params = new Bundle();
        params.putSerializable(key, value);
        List<Integer> ids = new ArrayList<>();
        for (Clip clip : new ClipSources.ClipDataSource(params, null).fetch(1).execute().body().data) ids.add(clip.id);
        return ids;
    }

    @Test
    public void paramsSelectTheServersClips() throws Exception {
        // The signed-in token matters for mine, liked and saved, which depend on who is asking.
        g_2.o("server_token", "token-alice");
        assertEquals(List.of(5, 1), ids("user", 2));
        assertEquals(List.of(6, 3), ids("mine", true));
        assertEquals(List.of(5), ids("liked", true));
        assertEquals(List.of(2), ids("saved", true));
        assertEquals(List.of(3), ids("hashtags", new ArrayList<>(List.of("DUET"))));
        assertEquals(List.of(1), ids("song", 1));
        assertEquals(List.of(6, 3, 1), ids("sections", new ArrayList<>(List.of(1))));
    }
}
