// Stand-in for Play Billing's internal logging holder: a the logged response code.
package f.n.b.e.h.m;

public class a {
    public static int a;
}
