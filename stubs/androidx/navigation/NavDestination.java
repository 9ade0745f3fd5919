// Stand-in for AndroidX Navigation NavDestination: a fragment destination of the graph with its actions.
package androidx.navigation;

import java.util.HashMap;
import java.util.Map;

public class NavDestination {
    public final int id;
    public final String className;
    /** action id to destination id */
    public final Map<Integer, Integer> actions = new HashMap<>();

    public NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }
}
