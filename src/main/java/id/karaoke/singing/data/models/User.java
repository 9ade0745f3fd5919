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
    public String email;
    public String phone;
    public java.util.List<UserLink> links;
    public String redemptionMode;
    public String redemptionAddress;
    public Level level;

    /** A social link: its type (facebook, instagram, ...) and address. */
    public static class UserLink {
        public String type;
        public String url;
    }

    /** A user's level: its name and colour (hex, no "#"). */
    public static class Level {
        public String name;
        public String color;
    }
}
