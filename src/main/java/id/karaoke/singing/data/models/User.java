package id.karaoke.singing.data.models;

public class User {
    public int id;
    public String username;
    public String photo;
    public boolean me;
    public boolean followed;
}
