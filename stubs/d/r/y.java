// Stand-in for AndroidX ViewModel: state that lives as long as its activity or fragment.
package d.r;

public abstract class y {

    /** onCleared: the model left its store. */
    public void a() {
    }
}
