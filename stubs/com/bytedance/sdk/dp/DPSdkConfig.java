// Stand-in for the content SDK's init configuration (values kept as given).
package com.bytedance.sdk.dp;

import android.app.Application;

public final class DPSdkConfig {
    private boolean debug, needInitAppLog = true, disableABTest, newUser, preloadDraw;
    private InitListener initListener;
    private LuckConfig luckConfig;
    private LiveConfig liveConfig;
    private IDPPrivacyController privacyController;
    private IDPToastController toastController;
    private int imageCacheSize, aliveSeconds, interestType;
    private String oldPartner, oldUUID, contentUUID;
    private ArticleDetailListTextStyle fontStyle = ArticleDetailListTextStyle.FONT_NORMAL;

    public boolean isDebug() { return debug; }
    public boolean isNeedInitAppLog() { return needInitAppLog; }
    public boolean isDisableABTest() { return disableABTest; }
    public boolean isNewUser() { return newUser; }
    public InitListener getInitListener() { return initListener; }
    public LuckConfig getLuckConfig() { return luckConfig; }
    public LiveConfig getLiveConfig() { return liveConfig; }
    public IDPPrivacyController getPrivacyController() { return privacyController; }
    public IDPToastController getToastController() { return toastController; }
    public int getImageCacheSize() { return imageCacheSize; }
    public int getAliveSeconds() { return aliveSeconds; }
    public int getInterestType() { return interestType; }
    public String getOldPartner() { return oldPartner; }
    public String getOldUUID() { return oldUUID; }
    public String getContentUUID() { return contentUUID; }
    public ArticleDetailListTextStyle getFontStyle() { return fontStyle; }

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public enum ArticleDetailListTextStyle { FONT_NORMAL, FONT_XL }

    public static class LuckConfig {
        public boolean mEnableLuck = true;
        public Application mApplication;
        public String mAdCodeIdBox, mAdCodeIdMoney, mAdCodeIdSignIn;
        public Object mLoginCallback;
    }

    public static class LiveConfig {
    }

    /**
     * This builder has no setters for disableABTest, the privacy and toast controllers or the
     * image cache size, so their getters only give field defaults, unlike the SDK's builder, which
     * sets them.
     */
    public static final class Builder {
        private final DPSdkConfig c = new DPSdkConfig();
        public Builder debug(boolean v) { c.debug = v; return this; }
        public Builder needInitAppLog(boolean v) { c.needInitAppLog = v; return this; }
        public Builder newUser(boolean v) { c.newUser = v; return this; }
        public Builder preloadDraw(boolean v) { c.preloadDraw = v; return this; }
        public Builder initListener(InitListener l) { c.initListener = l; return this; }
        public Builder luckConfig(LuckConfig l) { c.luckConfig = l; return this; }
        public Builder liveConfig(LiveConfig l) { c.liveConfig = l; return this; }
        public DPSdkConfig build() { return c; }
    }
}
