// Stand-in for Play Billing's SkuDetailsResponseListener: a(result, products) answers a product query.
package f.b.a.a;

import java.util.List;

public interface t_2 {
    void a(e_2 result, List<s_2> products);
}
