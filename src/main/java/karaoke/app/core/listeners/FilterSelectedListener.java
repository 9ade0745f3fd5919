/*
 * Records the picked FilterType in the activity's view model, where the apply button later reads
 * it, and sets a freshly built GL filter on the player view so the preview matches.
 */
package karaoke.app.core.listeners;

import id.karaoke.singing.activities.FilterActivity;

import karaoke.app.core.adapters.FilterAdapter;
import karaoke.app.core.adapters.FilterType;

/**
 * Keeps the picked filter and shows the preview through it.
 */
public class FilterSelectedListener implements FilterAdapter.Listener {

    public final FilterActivity activity;

    public FilterSelectedListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelected(FilterType filter) {
        activity.viewModel.filter = filter;
        activity.playerView.setGlFilter(filter.createGlFilter());
    }
}
