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

    /** Hears an express ad request: hands the loaded ads, as feed ads, to {@link AdManager} for this session. */
    protected com.ttshell.sdk.api.TTObNative.NativeExpressObListener expressListener() {
        return new com.ttshell.sdk.api.TTObNative.NativeExpressObListener() {
            @Override
            public void onNativeExpressObLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeExpressAd> ads) {
                java.util.List<AdLoader> loaded = new java.util.ArrayList<>();
                for (com.bytedance.sdk.openadsdk.TTNativeExpressAd ad : ads) {
                    loaded.add(new app.ads.pangle.nativead.PangleExpressAd(ad, System.nanoTime()));
                }
                AdManager.getInstance().onAdsLoaded(adSlotConfig, loaded);
            }

            @Override
            public void onError(int code, String message) {
                AdManager.getInstance().onLoadFailed(adSlotConfig, code, message);
            }
        };
    }
}
