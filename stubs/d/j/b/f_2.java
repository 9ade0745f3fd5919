// Stand-in for AndroidX Transformations: q0 follows the source and hands on what the function makes of each value; when that is itself a LiveData, its values (switchMap).
package d.j.b;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class f_2 {

    public static LiveData q0(LiveData source, Function function) {
        MutableLiveData<Object> result = new MutableLiveData<>();
        Observer forward = result::i;
        LiveData[] inner = new LiveData[1];
        source.observeForever(value -> {
            Object mapped = function.apply(value);
            if (inner[0] != null) {
                inner[0].removeObserver(forward);
                inner[0] = null;
            }
            if (mapped instanceof LiveData) {
                inner[0] = (LiveData) mapped;
                inner[0].observeForever(forward);
            } else {
                result.i(mapped);
            }
        });
        return result;
    }
}
