package app.ad.feed.model;

/** The content feeds' ad settings: how long a page waits for its first ad before it shows without it. */
public class AdConfigProvider {
    private static final AdConfigProvider INSTANCE = new AdConfigProvider();

    /** Wait in milliseconds; the pages add half a second to it. */
    public long adRetryInterval;

    public static AdConfigProvider getInstance() {
        return INSTANCE;
    }

    public long getAdRetryInterval() {
        return adRetryInterval;
    }
}
