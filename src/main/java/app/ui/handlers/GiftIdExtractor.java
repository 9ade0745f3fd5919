/*
 * Gives the key used to match Gift entries when comparing lists: the id of the gift's item.
 */
package app.ui.handlers;

import app.common.ItemDiff;
import id.karaoke.singing.data.models.Gift;

public final class GiftIdExtractor implements ItemDiff.KeyExtractor {
  public static final GiftIdExtractor INSTANCE = new GiftIdExtractor();

  @Override
  public final Object extract(Object obj) {
    // Two gifts whose items share an id count as the same entry.
    return Integer.valueOf(((Gift) obj).item.id);
  }
}
