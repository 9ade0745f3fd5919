// Stand-in for AndroidX MutableLiveData.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {

    public MutableLiveData() {
    }

    public MutableLiveData(T initial) {
        super(initial);
    }
}
