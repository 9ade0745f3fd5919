/*
 * Click listener bound to one ClipSection shown by a DiscoverFragment.SectionAdapter. A click
 * opens that section through DiscoverFragment.openSection, passing the adapter's fragment together
 * with the section's name and id.
 */
package app.ui.handlers;

import android.view.View;

import id.karaoke.singing.data.models.ClipSection;
import id.karaoke.singing.fragments.DiscoverFragment;

public final class SectionClickListener
implements View.OnClickListener {
    public final DiscoverFragment.SectionAdapter adapter;
    public final ClipSection section;

    public SectionClickListener(DiscoverFragment.SectionAdapter sectionAdapter, ClipSection clipSection) {
        this.adapter = sectionAdapter;
        this.section = clipSection;
    }

    @Override
    public final void onClick(View view) {
        DiscoverFragment.SectionAdapter sectionAdapter = this.adapter;
        ClipSection clipSection = this.section;
        DiscoverFragment.openSection(sectionAdapter.fragment, clipSection.name, clipSection.id);
    }
}
