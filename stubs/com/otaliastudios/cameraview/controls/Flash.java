// Stand-in for CameraView's flash setting.
package com.otaliastudios.cameraview.controls;

public enum Flash { OFF, ON, AUTO }
