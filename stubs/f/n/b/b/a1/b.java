// Stand-in for ExoPlayer's AnalyticsListener defaults: every one does nothing.
package f.n.b.b.a1;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import f.n.b.b.d1.d_2;
import f.n.b.b.i1.x;

import java.io.IOException;

public class b {
    public static void a(c_2 l, c_2.a t, int i) {}
    public static void b(c_2 l, c_2.a t, int i, long j, long k) {}
    public static void c(c_2 l, c_2.a t, int i, long j, long k) {}
    public static void d(c_2 l, c_2.a t, int i, d_2 d) {}
    public static void e(c_2 l, c_2.a t, int i, d_2 d) {}
    public static void f(c_2 l, c_2.a t, int i, String s, long j) {}
    public static void g(c_2 l, c_2.a t, int i, Format f) {}
    public static void h(c_2 l, c_2.a t, x.c_2 d) {}
    public static void i(c_2 l, c_2.a t, int i, long j) {}
    public static void j(c_2 l, c_2.a t, boolean z) {}
    public static void k(c_2 l, c_2.a t, x.b b, x.c_2 d) {}
    public static void l(c_2 l, c_2.a t, x.b b, x.c_2 d) {}
    public static void m(c_2 l, c_2.a t, x.b b, x.c_2 d, IOException e, boolean z) {}
    public static void n(c_2 l, c_2.a t, x.b b, x.c_2 d) {}
    public static void o(c_2 l, c_2.a t, boolean z) {}
    public static void p(c_2 l, c_2.a t) {}
    public static void q(c_2 l, c_2.a t) {}
    public static void r(c_2 l, c_2.a t, Metadata m) {}
    public static void s(c_2 l, c_2.a t, f.n.b.b.n0 e) {}
    public static void t(c_2 l, c_2.a t, int i) {}
    public static void u(c_2 l, c_2.a t, f.n.b.b.a0 p) {}
    public static void w(c_2 l, c_2.a t, int i) {}
    public static void x(c_2 l, c_2.a t) {}
    public static void y(c_2 l, c_2.a t, Surface s) {}
    public static void z(c_2 l, c_2.a t, int i) {}
    public static void A(c_2 l, c_2.a t) {}
    public static void B(c_2 l, c_2.a t) {}
    public static void C(c_2 l, c_2.a t, boolean z) {}
    public static void D(c_2 l, c_2.a t, int i, int j) {}
    public static void E(c_2 l, c_2.a t, int i) {}
    public static void F(c_2 l, c_2.a t, TrackGroupArray g, f.n.b.b.k1.g_2 s) {}
    public static void G(c_2 l, c_2.a t, int i, int j, int k, float f) {}
}
