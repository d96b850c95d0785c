// Stand-in for the content SDK's widget parameters DPWidgetLiveCardParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetLiveCardParams {
    public String mScene;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPLiveCardListener mListener;
    public String mLiveCardCodeId;
    public int mPadding;
    public boolean mShowRefreshAnim = true;
    public static DPWidgetLiveCardParams obtain() { return new DPWidgetLiveCardParams(); }
    public DPWidgetLiveCardParams listener(IDPLiveCardListener l) { mListener = l; return this; }
    public DPWidgetLiveCardParams adListener(IDPAdListener l) { mAdListener = l; return this; }

}
