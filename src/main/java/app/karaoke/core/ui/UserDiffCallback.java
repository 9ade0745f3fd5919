/*
 * Maps a list item, which must be a User, to its id; one shared INSTANCE serves every caller.
 */
package app.karaoke.core.ui;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.models.User;

/**
 * User rows are keyed by user id.
 */
public final class UserDiffCallback implements Function {
    public static final UserDiffCallback INSTANCE = new UserDiffCallback();

    @Override
    public final Object apply(Object item) {
        return ((User) item).id;
    }
}
