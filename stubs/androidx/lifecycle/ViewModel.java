// Stand-in for AndroidX ViewModel: state that lives as long as its activity or fragment.
package androidx.lifecycle;

public abstract class ViewModel {

    public void onCleared() {
    }
}
