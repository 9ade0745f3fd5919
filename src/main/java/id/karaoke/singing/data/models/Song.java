package id.karaoke.singing.data.models;

public class Song {
    public int id;
    public String title;
}
