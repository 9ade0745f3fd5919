// Stand-in for CameraView's audio setting.
package com.otaliastudios.cameraview.controls;

public enum Audio { OFF, ON }
