/*
 * Opens a clip from the discover list together with the ids of its sections, handed over in a
 * Bundle.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Clip;
import id.karaoke.singing.data.models.ClipSection;
import id.karaoke.singing.fragments.DiscoverFragment;

import java.util.ArrayList;
import java.util.List;

public final class SectionsClickListener implements View.OnClickListener {
  public final DiscoverFragment.ClipAdapter holder;
  public final Clip clip;

  public SectionsClickListener(DiscoverFragment.ClipAdapter holder, Clip clip) {
    this.holder = holder;
    this.clip = clip;
  }

  @Override
  public final void onClick(View view) {
    // The fragment is the adapter's enclosing instance, through which the activity is reached.
    Fragment fragment = holder.this$0;
    int clipId = clip.id;
    List<ClipSection> sections = clip.sections;
    ArrayList<Integer> sectionIds = new ArrayList<>();
    // Ids keep the list order: sections with ids 4 and 7 give [4, 7], and no sections give an
    // empty list.
    for (ClipSection section : sections) {
      sectionIds.add(Integer.valueOf(section.id));
    }
    Bundle bundle = new Bundle();
    // The list goes under the key "sections", which the receiving screen has to read under that
    // same key.
    bundle.putIntegerArrayList("sections", sectionIds);
    ((MainActivity) fragment.b1()).openClip(clipId, bundle);
  }
}
