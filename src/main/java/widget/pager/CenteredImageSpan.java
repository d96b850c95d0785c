/*
 * Draws a bitmap span vertically centered on the text line, with its drawable's bounds fixed and
 * the drawable held through a weak reference so it can be rebuilt after collection.
 */
package widget.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.tnc.util.JsonCodec;

public class CenteredImageSpan extends ImageSpan {
    public WeakReference<Drawable> cachedDrawable;

    public CenteredImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getCachedDrawable();

        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Baseline plus descent and baseline plus ascent give the line's bottom and top; half
        // their sum is its middle.
        int fontHeight = fmPaint.descent + y + y + fmPaint.ascent;
        // Example: baseline 100, ascent -30, descent 8 gives middle 89; a drawable 42 pixels tall
        // is shifted to 68 and spans 68 to 110.
        int centerY = fontHeight / 2 - (drawable.getBounds().bottom + drawable.getBounds().top) / 2;

        canvas.save();
        canvas.translate(x, centerY);
        drawable.draw(canvas);
        canvas.restore();
    }

    public final Drawable getCachedDrawable() {
        Drawable drawable = null;
        if (cachedDrawable != null) {
            drawable = cachedDrawable.get();
        }
        // When the reference is empty or has been cleared, the drawable is fetched again and its
        // bounds reset from dpToPx(36f) by dpToPx(14f).
        if (drawable == null) {
            drawable = getDrawable();
            drawable.setBounds(0, 0, JsonCodec.dpToPx(36f), JsonCodec.dpToPx(14f));
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }
}
