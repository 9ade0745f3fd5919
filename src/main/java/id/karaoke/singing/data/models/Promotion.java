package id.karaoke.singing.data.models;

/**
 * A message from the server shown once after launch; createdAt is in milliseconds.
 */
public class Promotion {
    public String title;
    public String body;
    public long createdAt;
}
