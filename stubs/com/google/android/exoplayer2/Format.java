// Stand-in for ExoPlayer's Format: a media format in the player's callbacks.
package com.google.android.exoplayer2;

public class Format {
}
