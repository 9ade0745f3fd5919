package app.karaoke.core.ui;

import id.karaoke.singing.data.models.User;

/**
 * User rows are keyed by user id.
 */
public final class UserDiffCallback implements d.c.a.c.a {
    public static final UserDiffCallback INSTANCE = new UserDiffCallback();

    @Override
    public final Object a(Object item) {
        return ((User) item).id;
    }
}
