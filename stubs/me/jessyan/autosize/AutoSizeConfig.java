// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), which is not served here:
// it keeps the design and screen sizes, the adapt listener and the activities left out of adapting.
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private onAdaptListener onAdaptListener;
    private int designWidthInDp, designHeightInDp, screenWidth, screenHeight;

    public static AutoSizeConfig getInstance() { return INSTANCE; }
    public ExternalAdaptManager getExternalAdaptManager() { return externalAdaptManager; }
    public AutoSizeConfig setOnAdaptListener(onAdaptListener l) { onAdaptListener = l; return this; }
    public AutoSizeConfig setDesignWidthInDp(int dp) { designWidthInDp = dp; return this; }
    public AutoSizeConfig setDesignHeightInDp(int dp) { designHeightInDp = dp; return this; }
    public void setScreenWidth(int px) { screenWidth = px; }
    public void setScreenHeight(int px) { screenHeight = px; }
}
