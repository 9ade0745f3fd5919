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

    /** A social link: its type (facebook, instagram, ...) and address. */
    public static class UserLink {
        public String type;
        public String url;
    }
}
