package app.feed.item;

/** An item's media description: its text, score and cover. */
public class MediaInfo {
    public String text;
    public float score;
    public String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getText() {
        return text;
    }

    public float getScore() {
        return score;
    }
}
