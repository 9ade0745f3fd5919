package app;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import id.karaoke.singing.R;

/**
 * Opens a thread's messages under a title.
 */
public class ThreadArgs implements NavDirections {

    public final String title;
    public final int threadId;

    /** The last argument is always null at the call sites. */
    public ThreadArgs(String title, int threadId, Object unused) {
        this.title = title;
        this.threadId = threadId;
    }

    @Override
    public int getActionId() {
        return R.id.messagesFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putInt("thread", threadId);
        arguments.putString("title", title);
        return arguments;
    }
}
