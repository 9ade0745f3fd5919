// Stand-in for GPUVideo's GPUMp4Composer: no video encoding here, so the source is copied to the destination unchanged, on a background thread, and the listener is told.
package com.daasuu.gpuv.composer;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class GPUMp4Composer {

    public interface Listener {
        void onCompleted();

        void onFailed(Exception exception);
    }

    private final String source;
    private final String destination;
    private Listener listener;

    public GPUMp4Composer(String source, String destination) {
        this.source = source;
        this.destination = destination;
    }

    public GPUMp4Composer filter(GlFilter filter) {
        return this;
    }

    public GPUMp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public GPUMp4Composer start() {
        new Thread(() -> {
            try {
                Files.copy(Paths.get(source), Paths.get(destination), StandardCopyOption.REPLACE_EXISTING);
                listener.onCompleted();
            } catch (IOException e) {
                listener.onFailed(e);
            }
        }).start();
        return this;
    }
}
