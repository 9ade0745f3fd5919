// Stand-in for ExoPlayer's DrmSessionManager: a the one without DRM.
package f.n.b.b.e1;

public class e_2 {
    public static final e_2 a = new e_2();
}
