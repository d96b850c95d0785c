package app.cache.ui2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The frame a native ad view is shown in: it holds the bound ad view and keeps the width to height
 * ratio of the ad's material (width and height as the view request carries them; none while either is 0).
 */
class AdFrameLayout(context: Context) : FrameLayout(context) {

    private var ratioWidth = 0
    private var ratioHeight = 0

    /** Puts [view] in this frame and keeps [width]:[height] for it; [style] is the request's row style, which the frame does not change. */
    fun setRatio(view: View, width: Int, height: Int, style: Int) {
        if (view.parent !== this) {
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view)
        }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratioWidth <= 0 || ratioHeight <= 0 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (width - paddingLeft - paddingRight) * ratioHeight / ratioWidth + paddingTop + paddingBottom
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
