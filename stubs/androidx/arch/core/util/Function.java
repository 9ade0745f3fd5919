// Stand-in for AndroidX arch Function under its own name: apply(input), also reached through the short name's a(input).
package androidx.arch.core.util;

public interface Function<I, O> extends d.c.a.c.a {
    O apply(I input);

    @Override
    @SuppressWarnings("unchecked")
    default Object a(Object input) {
        return apply((I) input);
    }
}
