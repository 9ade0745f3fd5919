// Stand-in for WorkManager WorkInfo: the state of one work request.
package androidx.work;

import java.util.UUID;

public class WorkInfo {

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED;
        }
    }

    private final UUID id;
    private final State state;

    public WorkInfo(UUID id, State state) {
        this.id = id;
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
