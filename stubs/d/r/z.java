// Stand-in for AndroidX ViewModelProvider: a(Class) returns the owner's view model of that class, made once by the factory or the no-argument constructor.
package d.r;

import androidx.lifecycle.ViewModelStoreOwner;

public class z {

    /** Factory */
    public interface b {
        <T extends y> T a(Class<T> modelClass);
    }

    /** KeyedFactory */
    public interface c_2 {
        <T extends y> T c(String key, Class<T> modelClass);
    }

    /** OnRequeryFactory: b(model) on a reused view model */
    public interface e_2 {
        void b(y model);
    }

    private final a0 store;
    private final b factory;

    public z(ViewModelStoreOwner owner) {
        this(owner, null);
    }

    public z(ViewModelStoreOwner owner, b factory) {
        this(owner.D(), factory);
    }

    public z(a0 store, b factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends y> T a(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        y model = store.a.get(key);
        if (!modelClass.isInstance(model)) {
            try {
                model = factory != null ? factory.a(modelClass) : modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.a.put(key, model);
        }
        return (T) model;
    }
}
