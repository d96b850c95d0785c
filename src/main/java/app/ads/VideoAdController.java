package app.ads;

public interface VideoAdController {
    void loadAd(String slotId, String serverId, ActivityHolder holder, int eventKey, AdListener callback);
    void loadAdWithConfig(String slotId, String serverId, ActivityHolder holder, AdConfig config, AdListener callback);
    void showBanner(String bannerZoneId, String sdkKey, AdBannerListener callback);
    void showInterstitial(String zoneId, String sdkKey, ActivityHolder holder, AdListener callback);

    boolean isAdReady(String adId);

    String getVideoType();

    String getUnitId();
    String getAppKey();

    String getProvider();
}
