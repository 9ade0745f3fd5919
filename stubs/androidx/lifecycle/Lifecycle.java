// Stand-in for AndroidX Lifecycle: the state of an activity, fragment or fragment view, with observers told of every change.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {

    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public State state = State.INITIALIZED;
    public final List<Runnable> observers = new ArrayList<>();

    public void set(State newState) {
        state = newState;
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
