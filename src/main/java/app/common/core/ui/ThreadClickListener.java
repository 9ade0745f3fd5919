/*
 * Row click listener that opens the messages screen by destination id, building the same "thread"
 * and "title" keys that ThreadArgs puts in its arguments.
 */
package app.common.core.ui;

import android.os.Bundle;
import android.view.View;

import id.karaoke.singing.R;
import id.karaoke.singing.activities.MainActivity;
import id.karaoke.singing.data.models.Thread;
import id.karaoke.singing.fragments.ThreadsFragment;

/** A tap on a thread row opens its messages, titled with the other user's username. */
public final class ThreadClickListener implements View.OnClickListener {

    public final ThreadsFragment.ThreadsAdapter owner;
    public final Thread thread;

    public ThreadClickListener(ThreadsFragment.ThreadsAdapter owner, Thread thread) {
        this.owner = owner;
        this.thread = thread;
    }

    @Override
    public final void onClick(View view) {
        Bundle args = new Bundle();
        args.putInt("thread", thread.id);
        // The title is the other user's username with "@" prefixed; thread.user must be set or
        // this throws.
        args.putString("title", "@" + thread.user.username);
        ((MainActivity) owner.this$0.b1()).navigateToDestination(R.id.messagesFragment, args);
    }
}
