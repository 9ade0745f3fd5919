// Stand-in for AndroidX arch Function (short name): a(input) is apply.
package d.c.a.c;

public interface a {
    Object a(Object input);
}
