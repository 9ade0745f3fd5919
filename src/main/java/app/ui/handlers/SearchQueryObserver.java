/*
 * Applies a new search query from observed LiveData: it stores the query on the data source
 * factory and reloads the current source.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.data.SearchDataSource;

public final class SearchQueryObserver implements Observer {
  public final SearchFragment fragment;

  public SearchQueryObserver(SearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    SearchDataSource.Factory factory = fragment.viewModel.sourceFactory;
    // The query is stored before the reload so that the reloaded source reads the new value.
    factory.query = (String) obj;
    // Reload the current source with the new query.
    SearchDataSource source = (SearchDataSource) factory.sources.d();
    // With no source yet, only the stored query changes.
    if (source != null) {
      source.b();
    }
  }
}
