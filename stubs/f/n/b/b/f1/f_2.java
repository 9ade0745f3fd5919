// Stand-in for ExoPlayer's DefaultExtractorsFactory.
package f.n.b.b.f1;

public class f_2 {
}
