/*
 * Plain data holder of an id, an amount and a status string, with no logic.
 */
package id.karaoke.singing.data.models;

public class Redemption {
    public int id;
    public int amount;
    public String status;
}
