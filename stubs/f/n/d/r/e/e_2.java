// Stand-in for Firebase FirebaseDynamicLinksImpl: shortens links locally into "<domainUriPrefix><code>".
package f.n.d.r.e;

import android.net.Uri;
import android.os.Bundle;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import f.n.b.e.h.i.vh;
import f.n.b.e.m.i_2;
import java.util.TreeSet;

public class e_2 {
    public final Api a = new Api();

    public static final class Api {
        /** Makes the short link; the code is a base-36 hash of the long link built from the parameters. */
        public i_2<ShortDynamicLink> d(int suffix, j_2 request) {
            String prefix = request.a.getString("domainUriPrefix");
            if (!prefix.endsWith("/")) prefix += "/";
            Bundle params = request.a.getBundle("parameters");
            Uri.Builder longLink = Uri.parse(prefix).buildUpon();
            for (String key : new TreeSet<>(params.keySet())) longLink.appendQueryParameter(key, String.valueOf(params.get(key)));
            String code = Integer.toUnsignedString(longLink.build().toString().hashCode(), 36);
            return vh.e(new ShortDynamicLink(Uri.parse(prefix + code)));
        }
    }
}
