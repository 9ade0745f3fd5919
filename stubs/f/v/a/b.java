// Stand-in for CameraView's CameraListener: b picture taken, c video end, d video start.
package f.v.a;

public abstract class b {
    public void b(q_2 result) {
    }

    public void c() {
    }

    public void d() {
    }
}
