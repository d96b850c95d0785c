// Stand-in for the Baidu Mobads SDK's content feed loader com.baidu.mobads.sdk.api.NativeCPUManager: a content
// SDK stand-in, so every page loads with no items.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class NativeCPUManager {
    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);
        void onAdError(String msg, int errorCode);
    }

    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) { this.listener = listener; }

    public void setRequestParameter(CPUAdRequest request) { this.request = request; }
    public void setRequestTimeoutMillis(int millis) { timeoutMillis = millis; }

    public void loadAd(int page, int channelId, boolean showAd) {
        BaiduAds.MAIN.post(() -> listener.onAdLoaded(new ArrayList<>()));
    }
}
