// Stand-in for AndroidX Observer (short name): a(value) is onChanged.
package d.r;

public interface r_2 {
    void a(Object value);
}
