// Stand-in for AndroidX arch Function under its full name: apply is what a(Object) runs.
package androidx.arch.core.util;

public interface Function<I, O> extends d.c.a.c.a {

    O apply(I input);

    @SuppressWarnings("unchecked")
    @Override
    default Object a(Object input) {
        return apply((I) input);
    }
}
