// Stand-in for CameraView's VideoResult; a its Stub.
package f.v.a;

public class s_2 {
    public static class a {
    }
}
