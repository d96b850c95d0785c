// Stand-in for the content SDK's widget parameters DPWidgetBubbleParams (plain values, set by the app).
package com.bytedance.sdk.dp;

public class DPWidgetBubbleParams {
    public String mScene;
    public IDPAdListener mAdListener;
    public DPComponentPosition mComponentPosition;
    public IDPDrawListener mListener;
    public int mBackgroundColor;
    public float mTitleTextSize = 14;
    public android.graphics.Typeface mTitleTypeface;
    public android.graphics.drawable.Drawable mIconDrawable;
    public float[] mRadius = {8, 8, 8, 8, 8, 8, 8, 8};
    public boolean mShowIcon = true;
    public int mIconWidth = 16;
    public int mIconHeight = 16;
    public String mTitleText;
    public int mTitleTextColor = 0xFF222222;
    public static DPWidgetBubbleParams obtain() { return new DPWidgetBubbleParams(); }
    public DPWidgetBubbleParams listener(IDPDrawListener l) { mListener = l; return this; }
    public DPWidgetBubbleParams adListener(IDPAdListener l) { mAdListener = l; return this; }

}
