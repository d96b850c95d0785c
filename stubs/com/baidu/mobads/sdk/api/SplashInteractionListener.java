// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.SplashInteractionListener.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();
    void onAdCacheSuccess();
    void onAdCacheFailed();
    void onAdPresent();
    void onAdClick();
    void onAdDismissed();
    void onAdFailed(String reason);
    void onLpClosed();
}
