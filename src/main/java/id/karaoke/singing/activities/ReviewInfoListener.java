/*
 * Success listener that, once the review info arrives, passes it with the activity to
 * manager.launchReviewFlow. A failed request never reaches this listener.
 */
package id.karaoke.singing.activities;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Shows the store's review prompt once it is ready.
 */
public class ReviewInfoListener implements OnSuccessListener<ReviewInfo> {

    public final MainActivity activity;
    public final f.n.b.g.a.g.a manager;

    public ReviewInfoListener(MainActivity activity, f.n.b.g.a.g.a manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onSuccess(ReviewInfo info) {
        manager.launchReviewFlow(activity, info);
    }
}
