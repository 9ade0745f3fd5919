package id.karaoke.singing.data.models;

/**
 * A gift that can be sent, priced in credits.
 */
public class Item {
    public int id;
    public String name;
    public String image;
    public int price;
}
