// Stand-in for Play Core ReviewManager: a review flow completes at once.
package f.n.b.g.a.g;

import android.app.Activity;
import com.google.android.play.core.review.ReviewInfo;
import f.n.b.g.a.i.n_2;
import f.n.b.g.a.i.r_2;

public class a {
    public final e_2 a;

    public a(e_2 service) {
        a = service;
    }

    public r_2<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        n_2<Void> source = new n_2<>();
        source.b(null);
        return source.a;
    }
}
