// Stand-in for Firebase DynamicLink.Builder: builder parameters (with a placeholder api key) and link parameters.
package f.n.d.r;

import android.os.Bundle;

public class a {
    public final f.n.d.r.e.e_2 a;
    /** Builder parameters; the link parameters are under "parameters". */
    public final Bundle b = new Bundle();
    /** Link parameters. */
    public final Bundle c = new Bundle();

    public a(f.n.d.r.e.e_2 links) {
        a = links;
        b.putString("apiKey", "stand-in-api-key");
        b.putBundle("parameters", c);
    }
}
