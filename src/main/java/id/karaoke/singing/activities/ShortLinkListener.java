/*
 * Completion listener for making a clip's short link: progress.a() runs on both outcomes, then the
 * link is shared or a sharing-failed toast appears.
 */
package id.karaoke.singing.activities;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import id.karaoke.singing.R;
import id.karaoke.singing.common.SharingTarget;

/**
 * Shares the clip's short link once it is made.
 */
public class ShortLinkListener implements OnCompleteListener<ShortDynamicLink> {

    public final MainActivity activity;
    public final f.s.a.e_2 progress;
    public final SharingTarget target;

    public ShortLinkListener(MainActivity activity, f.s.a.e_2 progress, SharingTarget target) {
        this.activity = activity;
        this.progress = progress;
        this.target = target;
    }

    @Override
    public void onComplete(f.n.b.e.m.i_2<ShortDynamicLink> task) {
        progress.a();
        if (task.isSuccessful()) {
            // A plain-text ACTION_SEND carrying the short link's string form goes to
            // activity.startShareIntent with the target chosen earlier.
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, task.getResult().getShortLink().toString());
            activity.startShareIntent(intent, target);
        } else {
            Toast.makeText(activity, R.string.message_sharing_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
