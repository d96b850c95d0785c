// Stand-in for the content SDK's widget parameters DPWidgetDrawParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams {
    public String mScene;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPDrawListener mListener;
    public String mAdCodeId;
    public String mNativeAdCodeId;
    public int mBottomOffset;
    public android.view.View.OnClickListener mCloseListener;
    public boolean mIsHideClose;
    public boolean mIsHideFollow;
    public String mCustomCategory;
    public int mDrawChannelType;
    public int mDrawContentType;
    public boolean mIsHideChannelName;
    public DPRole mRole = DPRole.NONE;
    public int mSearchLayoutTopMargin;
    public int mTitleTopMargin;
    public static DPWidgetDrawParams obtain() { return new DPWidgetDrawParams(); }
    public DPWidgetDrawParams listener(IDPDrawListener l) { mListener = l; return this; }
    public DPWidgetDrawParams adListener(IDPAdListener l) { mAdListener = l; return this; }
    public DPWidgetDrawParams adOffset(int o) { mBottomOffset = o; return this; }
    public DPWidgetDrawParams hideClose(boolean hide, android.view.View.OnClickListener l) { mIsHideClose = hide; mCloseListener = l; return this; }
    public DPWidgetDrawParams titleTopMargin(int m) { mTitleTopMargin = m; return this; }
}
