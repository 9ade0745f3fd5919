// Stand-in for AndroidX ViewModelStoreOwner: an activity or fragment that keeps view models (D() is getViewModelStore).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore D();
}
