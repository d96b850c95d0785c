package app.feed.item;

/** One cover image of an item, with the text shown for it. */
public class CoverImage {
    public String url;
    public String text;
    public int width;
    public int height;

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return url;
    }

    public String getText() {
        return text;
    }
}
