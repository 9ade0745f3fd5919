/*
 * Plain public-field data holder for one credit entry, with no logic of its own.
 */
package id.karaoke.singing.data.models;

public class Credit {
    public int id;
    public String title;
    public int value;
    public String price;
    public String playStoreProductId;
}
