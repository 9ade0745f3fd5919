// Stand-in for AndroidX MutableLiveData.
package d.r;

import androidx.lifecycle.LiveData;

public class q_2<T> extends LiveData<T> {

    public q_2() {
    }

    public q_2(T initial) {
        super(initial);
    }
}
