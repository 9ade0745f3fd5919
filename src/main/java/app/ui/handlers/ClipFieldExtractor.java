package app.ui.handlers;

import androidx.arch.core.util.Function;

import app.data.ClipDataSource;

/**
 * Maps a data source to its state field. The class is stateless, so one shared instance serves
 * every caller.
 */
public final class ClipFieldExtractor implements Function {
  public static final ClipFieldExtractor INSTANCE = new ClipFieldExtractor();

  @Override
  public final Object apply(Object obj) {
    return ((ClipDataSource) obj).state;
  }
}
