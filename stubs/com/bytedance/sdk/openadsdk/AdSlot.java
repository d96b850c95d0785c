// Stand-in for the Pangle (CSJ) SDK's com.bytedance.sdk.openadsdk.AdSlot: one ad request's settings.
package com.bytedance.sdk.openadsdk;

/**
 * Settings are public fields here, whereas Pangle's AdSlot keeps them private behind getters.
 */
public class AdSlot {
    public String codeId;
    public float expressWidth, expressHeight;
    public int imageWidth, imageHeight, adCount = 1;
    public TTAdLoadType loadType;

    public static class Builder {
        private final AdSlot slot = new AdSlot();
        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { slot.expressWidth = w; slot.expressHeight = h; return this; }
        public Builder setImageAcceptedSize(int w, int h) { slot.imageWidth = w; slot.imageHeight = h; return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setAdLoadType(TTAdLoadType type) { slot.loadType = type; return this; }
        public AdSlot build() { return slot; }
    }
}
