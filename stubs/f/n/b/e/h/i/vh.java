// Stand-in for Play services Tasks: already finished tasks.
package f.n.b.e.h.i;

import f.n.b.e.m.i_2;

public final class vh {
    /** forResult */
    public static <T> i_2<T> e(T result) {
        return new i_2<>(result, null);
    }

    /** forException */
    public static <T> i_2<T> d(Exception exception) {
        return new i_2<>(null, exception);
    }
}
