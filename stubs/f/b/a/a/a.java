// Stand-in for Play Billing's BillingClient: the client type the app holds.
package f.b.a.a;

public abstract class a {
    /** isReady */
    public abstract boolean a();
}
