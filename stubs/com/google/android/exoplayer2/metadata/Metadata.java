// Stand-in for ExoPlayer's Metadata: media metadata in the player's callbacks.
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
