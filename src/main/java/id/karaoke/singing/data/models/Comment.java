/*
 * A comment on a clip, with its author and creation time.
 */
package id.karaoke.singing.data.models;

import java.util.Date;

public class Comment {
    public int id;
    public String text;
    public Date createdAt;
    public User user;
}
