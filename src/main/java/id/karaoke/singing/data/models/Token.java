package id.karaoke.singing.data.models;

/**
 * The app token the server hands out at login.
 */
public class Token {
    public String token;
}
