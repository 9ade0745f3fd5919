// Stand-in for ExoPlayer's AnalyticsListener: the callbacks the player stand-in calls (B state changes, s errors).
package f.n.b.b.a1;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import f.n.b.b.i1.x;

import java.io.IOException;

/**
 * These methods are abstract, whereas in ExoPlayer's AnalyticsListener each is a default that does
 * nothing, so an implementer here must define every one.
 */
public interface c_2 {
    /** EventTime */
    class a {
    }

    void A(a t, int reason);
    void B(a t, boolean playWhenReady, int playbackState);
    void C(a t);
    void F(a t, TrackGroupArray groups, f.n.b.b.k1.g_2 selections);
    void H(a t, x.c_2 data);
    void I(a t, int width, int height);
    void K(a t, boolean loading);
    void L(a t, boolean playing);
    void M(a t, int timeline, long position);
    void N(a t);
    void P(a t, int mode);
    void Q(a t, x.b info, x.c_2 data);
    void T(a t);
    void U(a t, Surface surface);
    void W(a t, int type, f.n.b.b.d1.d_2 counters);
    void X(a t);
    void Z(a t, int state);
    void a0(a t, f.n.b.b.a0 parameters);
    void b(a t, int type, long bytes, long bitrate);
    void e(a t, int width, int height, int degrees, float ratio);
    void f(a t, x.b info, x.c_2 data);
    void h(a t, x.b info, x.c_2 data);
    void i(a t, int type, Format format);
    void j(a t);
    void m(a t, int type, String name, long millis);
    void p(a t, int state);
    void r(a t, int state);
    void s(a t, f.n.b.b.n0 error);
    void t(a t, boolean loading);
    void u(a t, int type, long bytes, long bitrate);
    void w(a t, x.b info, x.c_2 data, IOException error, boolean canceled);
    void y(a t, int type, f.n.b.b.d1.d_2 counters);
    void z(a t, Metadata metadata);
}
