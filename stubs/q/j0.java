// Stand-in for OkHttp's Response under its short name: i the status code.
package q;

public class j0 {
    public final int i;

    public j0(int code) {
        this.i = code;
    }
}
