/*
 * An image view that shows itself while the app's font scale is above 1.0 and is GONE otherwise.
 * It watches FontScaleManager's LiveData while attached to a window.
 */
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

/** A mark (icon) shown only when the app's font level is above normal. */
public class FontScaleMarkView extends AppCompatImageView {
    private final Observer<Float> observer = scale -> setVisibility(scale != null && scale > 1f ? VISIBLE : GONE);

    public FontScaleMarkView(Context context) { this(context, null); }
    public FontScaleMarkView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public FontScaleMarkView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever ignores lifecycles, so the removeObserver on detach is what stops
        // updates. A null scale hides the view.
        if (!isInEditMode()) FontScaleManager.getInstance().fontScaleLiveData.observeForever(observer);
    }
    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs even in edit mode. Removing an observer that was never added does nothing.
        FontScaleManager.getInstance().fontScaleLiveData.removeObserver(observer);
    }
}
