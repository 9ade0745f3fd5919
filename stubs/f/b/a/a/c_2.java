// Stand-in for Play Billing's BillingClientStateListener: a(result) when setup ends.
package f.b.a.a;

public interface c_2 {
    void a(e_2 result);
}
