// Stand-in for the content SDK's widget parameters DPWidgetGridParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {
    public String mScene;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPDrawListener mListener;
    public int mCardStyle;
    public static DPWidgetGridParams obtain() { return new DPWidgetGridParams(); }
    public DPWidgetGridParams listener(IDPDrawListener l) { mListener = l; return this; }
    public DPWidgetGridParams adListener(IDPAdListener l) { mAdListener = l; return this; }

}
