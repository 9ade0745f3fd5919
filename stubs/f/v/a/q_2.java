// Stand-in for CameraView's PictureResult: a rotation, b bytes, c format.
package f.v.a;

import com.otaliastudios.cameraview.controls.PictureFormat;

public class q_2 {
    public int a;
    public byte[] b;
    public PictureFormat c;
}
