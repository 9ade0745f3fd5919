// Stand-in for CameraView's stopVideo ui step: lets the screen turn off.
package f.v.a;

import com.otaliastudios.cameraview.CameraView;

public class i_2 implements Runnable {
    public final CameraView camera;

    public i_2(CameraView camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        camera.setKeepScreenOn(false);
    }
}
