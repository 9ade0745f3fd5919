/*
 * Plain data holder that pairs an integer amount with a description and has no logic.
 */
package id.karaoke.singing.data.models;

public class Transaction {
    public int amount;
    public String description;
}
