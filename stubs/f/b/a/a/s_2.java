// Stand-in for Play Billing's product (SKU) entry: a the product id.
package f.b.a.a;

public class s_2 {
    public final String a;

    public s_2(String productId, Object unused) {
        a = productId;
    }
}
