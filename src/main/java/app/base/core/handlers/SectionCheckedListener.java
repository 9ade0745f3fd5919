/*
 * Chip listener that edits the chosen section ids in the news view model and posts the result as a
 * new list.
 */
package app.base.core.handlers;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import id.karaoke.singing.data.models.ArticleSection;
import id.karaoke.singing.fragments.NewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the chip's section to the chosen sections when checked, and takes it out when unchecked.
 */
public final class SectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final NewsFragment.SectionAdapter adapter;
    public final ArticleSection section;

    public SectionCheckedListener(NewsFragment.SectionAdapter adapter, ArticleSection section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        MutableLiveData<List<Integer>> sectionIds = adapter.this$0.viewModel.sectionIds;
        // Copying means observers get a new list object and the one currently held is never
        // mutated.
        List<Integer> ids = new ArrayList<>(sectionIds.d());
        // Removing first keeps ids free of duplicates; Integer.valueOf selects remove(Object)
        // rather than remove(int index). With [3, 7], checking 3 gives [7, 3] and unchecking it
        // gives [7].
        ids.remove(Integer.valueOf(section.id));
        if (checked) {
            ids.add(section.id);
        }
        sectionIds.i(ids);
    }
}
