// Stand-in for CameraView: the camera, not rebuilt; engine s, listeners w, ui handler n.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CameraView extends FrameLayout {

    /** The clip each recording writes: an ffmpeg-made 1 s test pattern with silent audio. */
    public static final String SAMPLE = "stubs/com/otaliastudios/cameraview/segment.mp4";

    public final List<f.v.a.b> w = new CopyOnWriteArrayList<>();
    public final f.v.a.s s = new f.v.a.s(this);
    public final Handler n = new Handler(Looper.getMainLooper());
    private Flash flash = Flash.OFF;
    private Audio audio = Audio.ON;
    private int videoMaxDuration;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; CameraView opens and closes the camera with the owner's lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void setMode(Mode mode) {
    }

    /**
     * Does nothing here; CameraView switches between the front and back camera.
     */
    public void toggleFacing() {
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public int getVideoMaxDuration() {
        return videoMaxDuration;
    }

    public void setVideoMaxDuration(int millis) {
        videoMaxDuration = millis;
    }
}
