// Stand-in for AndroidX arch Function: apply(input).
package androidx.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
