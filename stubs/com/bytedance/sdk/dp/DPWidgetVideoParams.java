// Stand-in for the content SDK's widget parameters DPWidgetVideoParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetVideoParams {
    public String mScene;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPDrawListener mListener;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
    public String mChannel;
    public static DPWidgetVideoParams obtain() { return new DPWidgetVideoParams(); }
    public DPWidgetVideoParams listener(IDPDrawListener l) { mListener = l; return this; }
    public DPWidgetVideoParams adListener(IDPAdListener l) { mAdListener = l; return this; }

}
