/*
 * A view whose measured height equals the top system-window inset it receives, while its width
 * follows the size of the parent's width spec. onApplyWindowInsets copies all four insets into a
 * Rect and requests a layout when the height must change, so onMeasure can use the new top value.
 * Until a positive top inset arrives, the view measures to zero height.
 */
package com.obsato

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.tk.pws.StringDecoder
import app.logging2.AppLogger
import com.tk.pws.StringCipher as StringCrypto

class InsetAwareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    companion object {
        @JvmField
        val TAG: String = StringCrypto.decryptString(byteArrayOf(), 184)
    }

    /**
     * Starts as all zeros; only the top value drives the measured height.
     */
    private val insets: Rect = Rect()

    /**
     * Splits a measure spec into its mode and size and lets the block build the result from them.
     */
    private inline fun resolveMeasureSpec(spec: Int, block: (Int, Int) -> Int): Int {
        return block(MeasureSpec.getMode(spec), MeasureSpec.getSize(spec))
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {

        // Insets are captured once; later dispatches are passed through unchanged
        if (this.insets.top > 0) {
            return insets
        }

        // Reached only while the stored top is 0, so insets with a zero top are copied again on
        // every dispatch.
        this.insets.left = insets.systemWindowInsetLeft
        this.insets.top = insets.systemWindowInsetTop
        this.insets.right = insets.systemWindowInsetRight
        this.insets.bottom = insets.systemWindowInsetBottom

        val message = StringCrypto.decryptString(byteArrayOf(), 108) + this.insets + StringDecoder.decode(byteArrayOf(), 56) + hashCode() + StringCrypto.decryptString(byteArrayOf(), 233) + insets.isConsumed
        AppLogger.traceMessage(message)
        // For example, a top of 63 against a measured height of 0 triggers a new layout, while
        // equal values skip a redundant pass.
        if (this.insets.top != measuredHeight) {
            requestLayout()
        }
        // The insets are returned as received and are not consumed here.
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Rebuilding the spec from its own mode and size and then reading the size gives the
        // parent's size in any mode; for example, AT_MOST 1080 yields 1080.
        val width = MeasureSpec.getSize(resolveMeasureSpec(widthMeasureSpec) { mode, size -> MeasureSpec.makeMeasureSpec(size, mode) })
        // The view is exactly as tall as the top system inset
        val height = insets.top
        // The height spec is ignored, so the parent's limit does not cap the inset height.
        setMeasuredDimension(
            width,
            resolveMeasureSpec(heightMeasureSpec) { _, _ -> height }
        )
    }
}
