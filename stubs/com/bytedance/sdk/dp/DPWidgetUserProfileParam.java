// Stand-in for the content SDK's widget parameters DPWidgetUserProfileParam (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetUserProfileParam {
    public String mScene;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPDrawListener mListener;
    public PageType mPageType = PageType.USER_HOME_PAGE;
    public int mWidth;
    public int mHeight;
    public IDPDrawListener mIDPDrawListener;
    public boolean mDisableLuckView;
    public boolean mHideCloseIcon;
    public DPWidgetUserProfileParam listener(IDPDrawListener l) { mListener = l; mIDPDrawListener = l; return this; }
    public DPWidgetUserProfileParam adListener(IDPAdListener l) { mAdListener = l; return this; }
    public enum PageType { USER_HOME_PAGE, USER_FAVORITE_VIDEO_PAGE, USER_FOCUS_PAGE }
    public static DPWidgetUserProfileParam get() { return new DPWidgetUserProfileParam(); }
    public DPWidgetUserProfileParam pageType(PageType t) { mPageType = t; return this; }
    public DPWidgetUserProfileParam scene(String s) { mScene = s; return this; }
    public DPWidgetUserProfileParam width(int w) { mWidth = w; return this; }
    public DPWidgetUserProfileParam height(int h) { mHeight = h; return this; }
    public DPWidgetUserProfileParam setDisableLuckView(boolean b) { mDisableLuckView = b; return this; }
}
