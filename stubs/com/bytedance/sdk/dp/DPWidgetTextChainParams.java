// Stand-in for the content SDK's widget parameters DPWidgetTextChainParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetTextChainParams {
    public String mScene;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPDrawListener mListener;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
    public int mBackgroundColor;
    public long mShowDuration = 3000;
    public long mAnimationDuration = 500;
    public float mTitleTextSize = 14;
    public android.graphics.Typeface mTitleTypeface;
    public int mTitleTextColor = 0xFF222222;
    public boolean mShowIcon = true;
    public int mIconWidth = 16;
    public int mIconHeight = 16;
    public boolean mShowWatch = true;
    public float mWatchTextSize = 12;
    public int mWatchTextColor = 0xFF999999;
    public android.graphics.Typeface mWatchTypeface;
    public android.graphics.drawable.Drawable mIconDrawable;
    public static DPWidgetTextChainParams obtain() { return new DPWidgetTextChainParams(); }
    public DPWidgetTextChainParams listener(IDPDrawListener l) { mListener = l; return this; }
    public DPWidgetTextChainParams adListener(IDPAdListener l) { mAdListener = l; return this; }

}
