// Stand-in for the content SDK's widget parameters DPWidgetVideoSingleCardParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetVideoSingleCardParams {
    public String mScene;
    public int mCoverWidth;
    public int mCoverHeight;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPDrawListener mListener;
    public boolean mDisableLuckView;
    public boolean mIsHideBottomInfo;
    public boolean mIsHidePlay;
    public boolean mIsHideTitle;
    public float mReportTopPadding;
    public String mVideoCardInnerAdCodeId;
    public String mVideoCardInnerNativeAdCodeId;
    public static DPWidgetVideoSingleCardParams obtain() { return new DPWidgetVideoSingleCardParams(); }
    public DPWidgetVideoSingleCardParams listener(IDPDrawListener l) { mListener = l; return this; }
    public DPWidgetVideoSingleCardParams adListener(IDPAdListener l) { mAdListener = l; return this; }

}
