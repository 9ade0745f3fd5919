/*
 * Shows or hides the empty-results text and the loading view of the search screen from each
 * LoadState value, using the view model's current item list.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import id.karaoke.singing.common.LoadState;

import java.util.List;

public final class EmptyStateObserver implements Observer {
  public final SearchFragment fragment;
  public final TextView emptyText;
  public final View loadingView;

  public EmptyStateObserver(SearchFragment fragment, TextView emptyText, View loadingView) {
    this.fragment = fragment;
    this.emptyText = emptyText;
    this.loadingView = loadingView;
  }

  @Override
  public final void onChanged(Object obj) {
    LoadState state = (LoadState) obj;
    List list = fragment.viewModel.items.d();
    // While loading, the empty text is hidden even when the list is empty. Once loading ends, it
    // appears only for a null or empty list: LOADED with no items shows it, and ERROR with 3 items
    // hides it.
    if (state == LoadState.LOADING) {
      emptyText.setVisibility(View.GONE);
    } else {
      emptyText.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
    }
    // The loading view is visible for LOADING only and gone in every other state.
    loadingView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
  }
}
