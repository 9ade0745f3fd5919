package app.common.core.events;

/** Posted on the event bus when a thread has new messages. */
public class ThreadEvent {

    public final int threadId;

    public ThreadEvent(int threadId) {
        this.threadId = threadId;
    }
}
