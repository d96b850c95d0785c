/*
 * Receives ad lifecycle events: load, error code and message, click, show, skip, close and reward.
 */
package app.ad.listener;

/**
 * AD 事件监听器。
 */
public interface AdEventListener {

    void onAdLoaded2();

    void onAdError(int code, String message);

    void onAdClick();

    void onAdClose();

    void onAdShow2();

    void onAdSkip2();

    void onAdReward();
}
