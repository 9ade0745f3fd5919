package id.karaoke.singing.data.models;

import java.util.Date;

/**
 * A news article, or (ad set) the place of a native ad row in the article list.
 */
public class Article {
    public int id;
    public String title;
    public String snippet;
    public String image;
    public String link;
    public String source;
    public Date publishedAt;
    public boolean ad;
}
