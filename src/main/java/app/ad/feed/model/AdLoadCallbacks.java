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
                    final app.ads.pangle.nativead.PangleExpressAd item = new app.ads.pangle.nativead.PangleExpressAd(ad, System.nanoTime());
                    // The ad reports to the item's forwarding listener, which passes on to the listener set later;
                    // it renders once the caller had the loaded ads.
                    ad.setExpressInteractionListener(new com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override public void onAdClicked(android.view.View view, int type) { item.forwardingListener.onAdClick(view, item); }
                        @Override public void onAdShow(android.view.View view, int type) { item.forwardingListener.onAdShow(); }
                        @Override public void onRenderFail(android.view.View view, String msg, int code) { item.forwardingListener.onRenderFail(item, msg, code); }
                        @Override public void onRenderSuccess(android.view.View view, float width, float height) { item.forwardingListener.onAdRender(view, item); }
                    });
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(ad::render);
                    loaded.add(item);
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
