/*
 * A clip as the server returns it, with uploader, song and sections nested.
 */
package id.karaoke.singing.data.models;

public class Clip {
    public int id;
    public String video;
    public String screenshot;
    public String description;
    public int likesCount;
    public User user;
    public Song song;
    public java.util.List<ClipSection> sections;
    public String preview;
}
