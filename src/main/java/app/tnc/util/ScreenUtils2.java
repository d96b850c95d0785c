/*
 * Converts between dp, sp and px, reads screen sizes, and adjusts view margins, visibility and
 * touch areas. The unit conversions round to the nearest int and use the system display metrics,
 * while the screen-size methods use the given context's metrics. The view helpers do nothing on a
 * null view.
 */
package app.tnc.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

/** Screen sizes, dp/px conversions and small layout helpers of the content and ad views. */
public class ScreenUtils2 {
    /**
     * Protected so that subclasses such as JsonCodec can extend it; every member is static.
     */
    protected ScreenUtils2() {}

    private static DisplayMetrics metrics() { return Resources.getSystem().getDisplayMetrics(); }

    /** dp to px. */
    public static int dp(float dp) { return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics())); }
    /**
     * For example, 16 dp at density 2.0 gives 32 px.
     */
    public static int dp2px(float dp) { return dp(dp); }
    public static int dpToPx(float dp) { return dp(dp); }

    /** sp to px. */
    public static int sp(float sp) { return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics())); }

    /** px to dp. */
    public static int px2dp(float px) { return Math.round(px / metrics().density); }
    /**
     * For example, 45 px at density 3.0 gives 15 dp, and rounding makes 44 px give 15 as well.
     */
    public static int pxToDp(float px) { return px2dp(px); }
    public static int toDp(float px) { return px2dp(px); }

    public static int getScreenWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }
    public static int getScreenHeight(Context context) { return context.getResources().getDisplayMetrics().heightPixels; }
    public static int getDisplayWidth(Context context) { return getScreenWidth(context); }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // When the platform has no status_bar_height resource, the id is 0 and the height reads 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Grows the view's touch area by extra px on every side, through its parent's touch delegate. */
    public static void expandTouchArea(final View view, final int extra) {
        if (view == null || !(view.getParent() instanceof View)) return;
        final View parent = (View) view.getParent();
        // Posted to the parent's queue so the hit rect is read after the pending layout pass.
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            // A negative inset grows the rect: with extra 10, (0,0,40,40) becomes (-10,-10,50,50).
            bounds.inset(-extra, -extra);
            // A parent holds only one touch delegate, so this replaces any earlier delegate set on
            // it.
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }

    public static void setMarginStart(View view, int px) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMarginStart(px);
            view.requestLayout();
        }
    }

    public static void setTopMargin(View view, int px) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = px;
            view.requestLayout();
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }
}
