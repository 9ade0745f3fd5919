// Stand-in for ExoPlayer's DefaultLoadControl: buffering settings.
package f.n.b.b;

import f.n.b.b.m1.p_2;

public class x {
    /**
     * Ignores every setting, whereas ExoPlayer checks and applies them.
     */
    public x(p_2 allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferMs, int bufferForPlaybackMs,
             int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSize,
             int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
    }
}
