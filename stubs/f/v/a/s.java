// Stand-in for CameraView's engine: U0 records (a copy of the sample clip), R0 stops; tells the listeners.
package f.v.a;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class s {
    private final CameraView camera;
    private final Runnable stop = this::R0;
    private File file;

    public s(CameraView camera) {
        this.camera = camera;
    }

    /** takeVideo */
    public void U0(s_2.a stub, File file) {
        this.file = file;
        camera.n.post(() -> {
            if (camera.getVideoMaxDuration() > 0) {
                camera.n.postDelayed(stop, camera.getVideoMaxDuration());
            }
            for (b listener : camera.w) listener.d();
        });
    }

    /** stopVideo: does nothing when not recording */
    public void R0() {
        if (file == null) {
            return;
        }
        camera.n.removeCallbacks(stop);
        try {
            // Nothing is recorded: this stub copies the sample clip into the file, while
            // CameraView writes video from the camera.
            Files.copy(Paths.get(CameraView.SAMPLE), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        file = null;
        camera.n.post(() -> {
            for (b listener : camera.w) listener.c();
        });
    }
}
