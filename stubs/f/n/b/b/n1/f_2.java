// Stand-in for ExoPlayer's Clock: a the system clock.
package f.n.b.b.n1;

public class f_2 {
    public static final f_2 a = new f_2();
}
