// Stand-in for the Baidu Mobads SDK's feed loader com.baidu.mobads.sdk.api.BaiduNativeManager: loads one blank ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);
        void onNativeFail(int code, String msg);
        void onNoAd(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {}

    /**
     * Always posts one blank ad and never calls onNoAd or onNativeFail, as the SDK can.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        BaiduAds.MAIN.post(() -> {
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new NativeResponse());
            listener.onNativeLoad(ads);
        });
    }
}
