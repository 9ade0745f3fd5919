// Stand-in for AndroidX ViewModelProvider under its own name: the short-named provider d.r.z.
package androidx.lifecycle;

public class ViewModelProvider extends d.r.z {

    public ViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }
}
