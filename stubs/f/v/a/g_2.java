// Stand-in for CameraView's takeVideo ui step: keeps the screen on.
package f.v.a;

import com.otaliastudios.cameraview.CameraView;

public class g_2 implements Runnable {
    public final CameraView camera;

    public g_2(CameraView camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        camera.setKeepScreenOn(true);
    }
}
