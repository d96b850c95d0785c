/*
 * A text view that hands its window lifecycle to a FontScaleWidgetManager. The manager is created
 * in the full constructor, which the shorter constructors chain into.
 */
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** A TextView whose text follows the app's font scale. */
public class FontScaleTextView extends AppCompatTextView {
    private final FontScaleWidgetManager manager;

    public FontScaleTextView(Context context) { this(context, null); }
    public FontScaleTextView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public FontScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        manager = new FontScaleWidgetManager(this, context, attrs, defStyleAttr);
    }

    /**
     * The manager is skipped in the layout editor preview. In both callbacks super runs before the
     * manager is told.
     */
    @Override protected void onAttachedToWindow() { super.onAttachedToWindow(); if (!isInEditMode()) manager.onAttachedToWindow(); }
    @Override protected void onDetachedFromWindow() { super.onDetachedFromWindow(); if (!isInEditMode()) manager.onDetachedFromWindow(); }
}
