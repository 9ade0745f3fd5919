// Stand-in for AndroidX ViewModelStore: the view models of one owner, by class.
package d.r;

import java.util.HashMap;

public class a0 {
    public final HashMap<String, y> a = new HashMap<>();
}
