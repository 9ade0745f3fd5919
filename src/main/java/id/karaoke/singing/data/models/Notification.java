package id.karaoke.singing.data.models;

/**
 * Something another user did that concerns the signed-in user.
 */
public class Notification {
    public int id;
    public User user;
    public String content;
}
