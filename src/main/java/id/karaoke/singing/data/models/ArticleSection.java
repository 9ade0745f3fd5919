/*
 * An article section as the server lists it: id and name.
 */
package id.karaoke.singing.data.models;

public class ArticleSection {
    public int id;
    public String name;
}
