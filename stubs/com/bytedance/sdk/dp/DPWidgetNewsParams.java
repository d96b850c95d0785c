// Stand-in for the content SDK's widget parameters DPWidgetNewsParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public String mScene;
    public IDPAdListener mAdListener;
    public String mRelatedAdCodeId;
    public DPComponentPosition mComponentPosition;
    public IDPNewsListener mListener;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
    public java.util.List<IDPNativeData> mBannerDatas;
    public long mBannerFromGroupId;
    public String mChannel;
    public String mChannelCategory = "__all__";
    public boolean mDisableLuckView;
    public boolean mInterceptEvent;
    public boolean mIsOutside;
    public String mNewsDrawAdCodeId;
    public String mNewsDrawNativeAdCodeId;
    public String mNewsInterstitialAdCodeId;
    public String mNewsListAdCodeId;
    public int mOffscreenPageLimit;
    public int mPadding;
    public String mPushGroupId;
    public float mReportTopPadding;
    public boolean mRoundCornerStyle;
    public boolean mShowRefreshAnim = true;
    public boolean mAllowDetailShowLock;
    public static DPWidgetNewsParams obtain() { return new DPWidgetNewsParams(); }
    public DPWidgetNewsParams listener(IDPNewsListener l) { mListener = l; return this; }
    public DPWidgetNewsParams adListener(IDPAdListener l) { mAdListener = l; return this; }
    public DPWidgetNewsParams allowDetailShowLock(boolean b) { mAllowDetailShowLock = b; return this; }
}
