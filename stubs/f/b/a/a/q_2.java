// Stand-in for Play Billing's fixed results.
package f.b.a.a;

public class q_2 {
    /** billing unavailable */
    public static final e_2 b = new e_2(3);
    /** developer errors: c already connecting, f_4 no product type */
    public static final e_2 c = new e_2(5);
    public static final e_2 f_4 = new e_2(5);
    /** OK */
    public static final e_2 j = new e_2(0);
    /** service disconnected */
    public static final e_2 k = new e_2(-1);
}
