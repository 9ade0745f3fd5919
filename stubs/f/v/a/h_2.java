// Stand-in for CameraView's takeVideo(file, duration) listener: restores the maximum duration.
package f.v.a;

import com.otaliastudios.cameraview.CameraView;

public class h_2 extends b {
    public final CameraView camera;
    public final int previous;

    public h_2(CameraView camera, int previous) {
        this.camera = camera;
        this.previous = previous;
    }

    @Override
    public void c() {
        camera.setVideoMaxDuration(previous);
        camera.w.remove(this);
    }
}
