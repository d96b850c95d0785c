/*
 * Lets an image view drop its drawable while off screen and take it back when reattached, unless
 * its bitmap was recycled in the meantime. Detaching stores the current drawable and clears the
 * view, and attaching restores it. Any exception while drawing is logged and leaves the view
 * blank.
 */
package com.syvanex.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.logging2.AppLogger
import com.tk.pws.StringDecoder

class CachedImageView : AppCompatImageView {
    private var cachedDrawable: Drawable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On first attach nothing has been stored yet, so nothing is restored.
        if (cachedDrawable != null) {
            val shouldReload: Boolean =
                if (cachedDrawable is BitmapDrawable) {
                    val original: Bitmap? = (cachedDrawable as BitmapDrawable?)!!.getBitmap()
                    // A missing or recycled bitmap can't be drawn, so the view stays empty rather
                    // than being handed it.
                    original == null || original.isRecycled()
                } else {
                    // other drawables are restored as they are
                    false
                }
            if (!shouldReload) {
                setImageDrawable(cachedDrawable)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stored before the view is cleared so that onAttachedToWindow can put it back.
        cachedDrawable = drawable
        setImageDrawable(null)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            AppLogger.logThrowable(e, StringDecoder.decode(byteArrayOf(), 82))
            setImageDrawable(null)
        }
    }
}
