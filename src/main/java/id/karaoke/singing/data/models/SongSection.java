/*
 * Plain data holder that pairs a section id with its name and has no logic.
 */
package id.karaoke.singing.data.models;

public class SongSection {
    public int id;
    public String name;
}
