/*
 * When the chosen section ids change, stores them on the article factory, then calls b() on its
 * current source if one exists.
 */
package app.base.core.handlers;

import androidx.lifecycle.Observer;

import id.karaoke.singing.data.sources.PageDataSource;
import id.karaoke.singing.fragments.NewsFragment;

import java.util.List;

/**
 * Reloads the articles for the chosen sections.
 */
public final class SectionIdsObserver implements Observer {
    public final NewsFragment fragment;

    public SectionIdsObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Assigned before the source call so any fetch made afterwards reads the new ids.
        fragment.viewModel.articleDataSource.sections = (List<Integer>) object;
        PageDataSource source = fragment.viewModel.articleDataSource.sourceLiveData.d();
        // No source exists before the factory's first create(), so a change then only updates
        // sections.
        if (source != null) {
            source.b();
        }
    }
}
