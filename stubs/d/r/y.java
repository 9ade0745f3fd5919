// Stand-in for AndroidX ViewModel: state that lives as long as its activity or fragment.
package d.r;

public abstract class y {

    /** onCleared */
    public void a() {
    }
}
