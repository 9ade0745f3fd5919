// Stand-in for CameraView's picture format.
package com.otaliastudios.cameraview.controls;

public enum PictureFormat { JPEG, DNG }
