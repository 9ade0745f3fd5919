// Stand-in for Firebase's short link request: the builder parameters to shorten.
package f.n.d.r.e;

import android.os.Bundle;

public class j_2 {
    public final Bundle a;

    public j_2(Bundle parameters) {
        a = parameters;
    }
}
