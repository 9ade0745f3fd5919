// Stand-in for Play Core's review info request: completes the task with a new ReviewInfo.
package f.n.b.g.a.g;

import com.google.android.play.core.review.ReviewInfo;
import f.n.b.g.a.i.n_2;

public class c_2 implements Runnable {
    public final n_2<ReviewInfo> b;

    public c_2(e_2 service, n_2<ReviewInfo> source, n_2<ReviewInfo> result) {
        b = result;
    }

    @Override
    public void run() {
        b.b(new ReviewInfo());
    }
}
