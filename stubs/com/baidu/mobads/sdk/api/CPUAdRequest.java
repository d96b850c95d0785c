// Stand-in for the Baidu Mobads SDK's content request com.baidu.mobads.sdk.api.CPUAdRequest.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUAdRequest {
    public int downloadAppConfirmPolicy, listScene;
    public String customUserId, keyWords, subChannelId;
    public CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    public final Map<String, String> extras = new HashMap<>();

    public static class Builder {
        private final CPUAdRequest request = new CPUAdRequest();
        public Builder setDownloadAppConfirmPolicy(int policy) { request.downloadAppConfirmPolicy = policy; return this; }
        public Builder setCustomUserId(String id) { request.customUserId = id; return this; }
        public Builder setListScene(int scene) { request.listScene = scene; return this; }
        public Builder setKeyWords(String words) { request.keyWords = words; return this; }
        public Builder addExtra(String key, String value) { request.extras.put(key, value); return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { request.lpFontSize = size; return this; }
        public Builder setSubChannelId(String id) { request.subChannelId = id; return this; }
        public CPUAdRequest build() { return request; }
    }
}
