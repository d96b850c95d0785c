// Stand-in for the content SDK's widget parameters DPWidgetVideoCardParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetVideoCardParams {
    public String mScene;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPDrawListener mListener;
    public android.app.Activity mActivity;
    public int mCardHeight;
    public boolean mDisableLuckView;
    public IDislikeListener mDislikeListener;
    public boolean mIsHideTitle;
    public float mReportTopPadding;
    public String mVideoCardAdCodeId;
    public String mVideoCardInnerAdCodeId;
    public String mVideoCardInnerNativeAdCodeId;
    public static DPWidgetVideoCardParams obtain() { return new DPWidgetVideoCardParams(); }
    public DPWidgetVideoCardParams listener(IDPDrawListener l) { mListener = l; return this; }
    public DPWidgetVideoCardParams adListener(IDPAdListener l) { mAdListener = l; return this; }
    public DPWidgetVideoCardParams hideTitle(boolean b) { mIsHideTitle = b; return this; }
    public DPWidgetVideoCardParams dislikeListener(android.app.Activity a, IDislikeListener l) { mActivity = a; mDislikeListener = l; return this; }
    public interface IDislikeListener { void onSelected(String reason); }
}
