/*
 * Plain data holder that pairs an Item with a quantity and has no logic.
 */
package id.karaoke.singing.data.models;

public class Gift {
    public Item item;
    public int quantity;
}
