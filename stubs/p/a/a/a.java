// Stand-in for AudioWife: the one player of file n with its buttons, seek bar and times, on MediaPlayer.
package p.a.a;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class a {
    public static a m;
    public static Uri n;

    public Handler a;
    public MediaPlayer b;
    public SeekBar c;
    public View d;
    public View e;
    public TextView f;
    public TextView g;
    /** play and pause listeners; l: back to the start at the end */
    public final List<View.OnClickListener> i = new ArrayList<>();
    public final List<View.OnClickListener> j = new ArrayList<>();
    public final MediaPlayer.OnCompletionListener l = player -> {
        c.setProgress(0);
        e(0);
        c();
    };
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (b != null && b.isPlaying()) {
                c.setProgress(b.getCurrentPosition());
                e(b.getCurrentPosition());
                a.postDelayed(this, 1000);
            }
        }
    };

    /** getInstance */
    public static a a() {
        if (m == null) {
            m = new a();
        }
        return m;
    }

    public void play() {
        b.start();
        a.post(progress);
        c();
    }

    /** pause */
    public void b() {
        if (b != null && b.isPlaying()) {
            b.pause();
            c();
        }
    }

    /** play shown while stopped, pause while playing */
    public void c() {
        d.setVisibility(b.isPlaying() ? View.GONE : View.VISIBLE);
        e.setVisibility(b.isPlaying() ? View.VISIBLE : View.GONE);
    }

    /** release */
    public void d() {
        if (b != null) {
            b.release();
            b = null;
        }
    }

    /** elapsed time */
    public void e(int millis) {
        f.setText(String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60));
    }
}
