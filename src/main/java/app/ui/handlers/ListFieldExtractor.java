/*
 * Maps a PageDataSource to its state field, for use as a Function, for example in a LiveData
 * transformation.
 */
package app.ui.handlers;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.sources.PageDataSource;

public final class ListFieldExtractor implements Function {
  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final ListFieldExtractor INSTANCE = new ListFieldExtractor();

  @Override
  public final Object apply(Object obj) {
    return ((PageDataSource) obj).state;
  }
}
