package id.karaoke.singing.data.models;

import java.util.List;

/**
 * Envelopes the server wraps its answers in.
 */
public class Wrappers {

    /**
     * One page of a list; an empty page ends the list.
     */
    public static class Paginated<T> {
        public List<T> data;
    }

    public static class Single<T> {
        public T data;
    }
}
