package app.ui.handlers;

import androidx.arch.core.util.Function;

import app.data.ListDataSource;

/**
 * Maps a data source to its state field. The class is stateless, so one shared instance serves
 * every caller.
 */
public final class ListFieldExtractor implements Function {
  public static final ListFieldExtractor INSTANCE = new ListFieldExtractor();

  @Override
  public final Object apply(Object obj) {
    return ((ListDataSource) obj).state;
  }
}
