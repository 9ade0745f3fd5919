// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy.
package f.n.b.b.m1;

public class v {
}
