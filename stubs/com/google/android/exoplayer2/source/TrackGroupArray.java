// Stand-in for ExoPlayer's TrackGroupArray: the tracks in the player's callbacks.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
