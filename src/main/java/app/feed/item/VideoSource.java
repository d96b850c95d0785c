package app.feed.item;

/** One playable source of a video group: its url and cache key. */
public class VideoSource {
    public String url;
    public String cacheKey;

    public String getUrl() {
        return url;
    }

    public String getCacheKey() {
        return cacheKey;
    }
}
