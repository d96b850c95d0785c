package app.article.detail.holder;

/**
 * Asked by a news tab before it shows an interstitial ad: whether the host currently lets the tab
 * be seen.
 */
public interface AvailabilityCallback {
    boolean isAvailable();
}
