package id.karaoke.singing.data.models;

/** A conversation with another user; latest is its newest message, null when it has none. */
public class Thread {
    public int id;
    public User user;
    public Message latest;
}
