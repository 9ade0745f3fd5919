package app.base.core.handlers;

import android.view.View;
import android.widget.TextView;

import id.karaoke.singing.data.models.Thread;

/** Shows the blocked notice, which covers the message input, while the other user is blocked. */
public final class BlockedObserver implements d.r.r_2 {

    public final TextView blockedView;

    public BlockedObserver(TextView blockedView) {
        this.blockedView = blockedView;
    }

    @Override
    public final void a(Object value) {
        blockedView.setVisibility(((Thread) value).user.blocked ? View.VISIBLE : View.GONE);
    }
}
