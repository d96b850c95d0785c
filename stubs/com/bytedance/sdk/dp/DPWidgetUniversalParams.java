// Stand-in for the content SDK's widget parameters DPWidgetUniversalParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetUniversalParams {
    public String mScene;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPDrawListener mListener;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
    public boolean mDisableLuckView;
    public static DPWidgetUniversalParams obtain() { return new DPWidgetUniversalParams(); }
    public DPWidgetUniversalParams listener(IDPDrawListener l) { mListener = l; return this; }
    public DPWidgetUniversalParams adListener(IDPAdListener l) { mAdListener = l; return this; }

}
