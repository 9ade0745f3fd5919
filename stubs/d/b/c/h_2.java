// Stand-in for AndroidX AppCompatActivity: the FragmentActivity stand-in with e0() its fragment manager.
package d.b.c;

import androidx.fragment.app.FragmentManager;

public class h_2 extends d.o.b.d_2 {

    /** getSupportFragmentManager */
    public FragmentManager e0() {
        return new FragmentManager(getFragmentManager());
    }
}
