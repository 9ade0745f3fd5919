/*
 * Plain data holder that links a Credit to a paid flag and has no logic.
 */
package id.karaoke.singing.data.models;

public class Order {
    public Credit credit;
    public boolean paid;
}
