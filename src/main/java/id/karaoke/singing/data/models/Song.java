/*
 * Plain public-field record of one song's metadata, with no behaviour of its own.
 */
package id.karaoke.singing.data.models;

public class Song {
    public int id;
    public String title;
    public String album;
    public String artist;
    public String cover;
    /** Seconds. */
    public int duration;
    public String file;
}
