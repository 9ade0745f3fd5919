// Stand-in for AndroidX FragmentActivity: a framework Activity with a lifecycle for LiveData, a store of view models and a Back handler.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {

    private final Lifecycle lifecycle = new Lifecycle();
    private final ViewModelStore viewModelStore = new ViewModelStore();

    /** Takes Back before the activity finishes (the default nav host's navigateUp); false lets it finish. */
    public java.util.function.BooleanSupplier backHandler = () -> false;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore D() {
        return viewModelStore;
    }

    @Override
    public void onBackPressed() {
        if (!backHandler.getAsBoolean()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.set(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.set(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.set(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.set(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.set(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.set(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }
}
