/*
 * Holds a single redirect string and nothing else; a plain data holder with no logic.
 */
package id.karaoke.singing.data.models;

public class Redirect {
    public String redirect;
}
