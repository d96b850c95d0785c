package app.config.remote.ads;

import java.util.List;

/** The remote config's subscription/limits block: premium flag, plan, trial seconds, daily limit, animations. */
// AnalyticsHub.thumbnailRef is read both as this and as AdConfig3 (InfoListFragment's value sections): one block.
public class AdConfig extends ads.config.remote.AdConfig3 {
    private boolean flagZ;
    private boolean planActive;
    private boolean taPointEnabled;
    private long uText = -1L;
    private int intLotte = 50;
    private List<AnimStyle> animStyles;
    /** Per device family (DeviceChecks): a mask of '0'/'1', one character per SDK level. */
    private String e2Text;
    private String tertiaryText;
    private String primaryText;
    private String secondaryText;

    public boolean isFlagZ() { return flagZ; }
    public boolean isPlanActive() { return planActive; }
    public boolean getIsTaPointEnabled() { return taPointEnabled; }
    /** Trial length in seconds; 0 or less: no trial. */
    public long getUText() { return uText; }
    /** Daily use limit. */
    public int getIntLotte() { return intLotte; }
    public List<AnimStyle> getAnimStyles() { return animStyles; }
    public String getE2Text() { return e2Text; }
    public String getTertiaryText() { return tertiaryText; }
    public String getPrimaryText() { return primaryText; }
    public String getSecondaryText() { return secondaryText; }

    public static class AnimStyle {
        private String openDelay = "";
        private String lotteUrl;
        private String deepLinkUrl;

        public String getOpenDelay() { return openDelay; }
        public String getLotteUrl() { return lotteUrl; }
        public String getDeepLinkUrl() { return deepLinkUrl; }
    }
}
