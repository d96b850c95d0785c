/*
 * Declares ad operations: loading standard and reward ads for a slot and server id, requesting
 * banners through a separate listener type, and showing splash ads. It also reports whether an ad
 * id is cached, and gives the video type, ad type, placement and slot strings.
 */
package app.ads;

public interface VideoAdController {
    void loadAdWithCheck(String slotId, String serverId, ActivityHolder holder, int eventKey, AdListener callback);
    void loadRewardAd(String slotId, String serverId, ActivityHolder holder, AdConfig config, AdListener callback);
    void requestAd(String bannerZoneId, String sdkKey, AdBannerListener callback);
    void showSplashAd(String zoneId, String sdkKey, ActivityHolder holder, AdListener callback);

    boolean isAdCached(String adId);

    String getVideoType();

    String getAdType();
    String getPlacementId();

    String getSlotId();
}
