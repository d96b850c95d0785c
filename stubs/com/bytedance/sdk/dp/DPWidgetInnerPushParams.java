// Stand-in for the content SDK's widget parameters DPWidgetInnerPushParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetInnerPushParams {
    public String mScene;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPDrawListener mListener;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
    public int mBackgroundColor;
    public float[] mBackgroundRadius = new float[8];
    public float[] mImageRadius = new float[8];
    public long mShowDuration = 5000;
    public boolean mShowWatch;
    public int mTitleTextColor;
    public float mTitleTextSize = 15;
    public android.graphics.Typeface mTitleTypeface;
    public int mWatchTextColor;
    public float mWatchTextSize = 12;
    public android.graphics.Typeface mWatchTypeface;
    public static DPWidgetInnerPushParams obtain() { return new DPWidgetInnerPushParams(); }
    public DPWidgetInnerPushParams listener(IDPDrawListener l) { mListener = l; return this; }
    public DPWidgetInnerPushParams adListener(IDPAdListener l) { mAdListener = l; return this; }

}
