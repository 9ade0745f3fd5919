// Stand-in for OkHttp's ResponseBody under its short name: the error body, read once (f() its text).
package q;

public class k0 {
    private final String text;

    public k0(String text) {
        this.text = text;
    }

    public String f() {
        return text;
    }
}
