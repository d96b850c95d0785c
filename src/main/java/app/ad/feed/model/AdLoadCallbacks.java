package app.ad.feed.model;

/** A loader of one ad request: {@link #loadAd()} sends the request the subclass builds in {@link #requestAd()}. */
public abstract class AdLoadCallbacks {
    /** What a request hands back to {@link #onAdResult}. */
    public static class AdResult {
    }

    /** Hears the loaders of one {@code AdManager.loadAd} call. */
    public interface LoadListener {
        void onLoaded(java.util.List<AdLoader> adLoaders);

        void onError(int code, String msg);
    }

    public final AdDrawSession adSlotConfig;

    public AdLoadCallbacks(AdDrawSession drawSession) {
        this.adSlotConfig = drawSession;
    }

    public abstract void requestAd();

    public abstract void onAdResult(AdParamsBuilder adParams, AdResult adResult);

    public void loadAd() {
        requestAd();
    }
}
