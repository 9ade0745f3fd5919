// Stand-in for AndroidX ViewModelStore: the view models of one owner, by key; put returns the one it replaces.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    public ViewModel get(String key) {
        return map.get(key);
    }

    public ViewModel put(String key, ViewModel model) {
        return map.put(key, model);
    }
}
