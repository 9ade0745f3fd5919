package id.karaoke.singing.data.models;

public class User {
    public int id;
    public String name;
    public String username;
    public String photo;
    public String bio;
    public boolean verified;
    public boolean me;
    public boolean followed;
    public boolean blocked;
    public int clipsCount;
    public int likesCount;
    public int viewsCount;
    public int followersCount;
    public int followedCount;
}
