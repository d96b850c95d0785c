/*
 * Scales a TextView's text to a base pixel size times the scale from FontScaleManager, and applies
 * it again each time that scale's LiveData emits while the view is attached. The owning view must
 * forward its onAttachedToWindow and onDetachedFromWindow calls: attaching starts observing and
 * applies the scale at once, and detaching stops observing.
 */
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;
import androidx.lifecycle.Observer;

/** Keeps a TextView's text size at its base size times the app's font scale while it is attached. */
public class FontScaleWidgetManager {
    private final TextView view;
    /**
     * Unscaled size in pixels, taken from the view's text size at construction; each apply
     * multiplies it, so a size set directly on the view is overwritten at the next apply.
     */
    private float baseSizePx;
    private final Observer<Float> observer = scale -> apply();

    public FontScaleWidgetManager(TextView view, Context context, AttributeSet attrs, int defStyleAttr) {
        this.view = view;
        this.baseSizePx = view.getTextSize();
    }

    public void onAttachedToWindow() {
        FontScaleManager.getInstance().fontScaleLiveData.observeForever(observer);
        apply();
    }

    public void onDetachedFromWindow() { FontScaleManager.getInstance().fontScaleLiveData.removeObserver(observer); }

    public void setBaseTextSize(float sizeSp) { setBaseTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp); }

    public void setBaseTextSize(int unit, float size) {
        // Stored in pixels through the view's display metrics, so apply can always set the size in
        // COMPLEX_UNIT_PX whatever unit the caller used.
        baseSizePx = TypedValue.applyDimension(unit, size, view.getResources().getDisplayMetrics());
        apply();
    }

    private void apply() {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSizePx * FontScaleManager.getInstance().getFontScale());
    }
}
