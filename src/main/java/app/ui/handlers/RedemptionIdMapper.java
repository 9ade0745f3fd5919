/*
 * Key selector for KeyDiffCallback that identifies a Redemption by its id field. Any object that
 * is not a Redemption fails the cast.
 */
package app.ui.handlers;

import app.ui.common.KeyDiffCallback;

import id.karaoke.singing.data.models.Redemption;

public final class RedemptionIdMapper
implements KeyDiffCallback.KeySelector {
    public static final RedemptionIdMapper INSTANCE = new RedemptionIdMapper();

    @Override
    public final Object keyOf(Object object) {
        return ((Redemption)object).id;
    }
}
