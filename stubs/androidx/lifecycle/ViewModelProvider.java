// Stand-in for AndroidX ViewModelProvider under its full name; the work is in d.r.z.
package androidx.lifecycle;

public class ViewModelProvider extends d.r.z {

    public ViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }

    public ViewModelProvider(ViewModelStoreOwner owner, d.r.z.b factory) {
        super(owner, factory);
    }
}
