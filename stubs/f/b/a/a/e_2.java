// Stand-in for Play Billing's BillingResult: a the response code (0 OK).
package f.b.a.a;

public class e_2 {
    public final int a;

    public e_2(int code) {
        a = code;
    }
}
