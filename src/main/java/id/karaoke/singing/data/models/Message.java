package id.karaoke.singing.data.models;

import java.util.Date;

/** A message of a thread, written by user. */
public class Message {
    public int id;
    public String body;
    public Date createdAt;
    public User user;
}
