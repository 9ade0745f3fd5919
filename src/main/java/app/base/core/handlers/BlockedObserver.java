package app.base.core.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import id.karaoke.singing.data.models.Thread;

/** Shows the blocked notice, which covers the message input, while the other user is blocked. */
public final class BlockedObserver implements Observer {

    public final TextView blockedView;

    public BlockedObserver(TextView blockedView) {
        this.blockedView = blockedView;
    }

    @Override
    public final void onChanged(Object value) {
        blockedView.setVisibility(((Thread) value).user.blocked ? View.VISIBLE : View.GONE);
    }
}
