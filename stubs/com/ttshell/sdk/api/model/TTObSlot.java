// Stand-in for the ttshell wrapper of the Pangle SDK: com.ttshell.sdk.api.model.TTObSlot (an ad request).
package com.ttshell.sdk.api.model;

public class TTObSlot {
    public String codeId;
    public boolean supportDeepLink;
    public float expressWidth, expressHeight;
    public int imageWidth, imageHeight, obCount = 1;

    public static class Builder {
        private final TTObSlot slot = new TTObSlot();
        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean v) { slot.supportDeepLink = v; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { slot.expressWidth = w; slot.expressHeight = h; return this; }
        public Builder setImageAcceptedSize(int w, int h) { slot.imageWidth = w; slot.imageHeight = h; return this; }
        public Builder setObCount(int count) { slot.obCount = count; return this; }
        public TTObSlot build() { return slot; }
    }
}
