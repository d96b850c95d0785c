/*
 * Spacer view whose height is taken from the top system window inset, such as the status bar, and
 * whose width is the size given by the width measure spec.
 */
package com.zenrevo.util.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

/**
 *Describe: 占位View，高度取首次收到的顶部系统窗口 inset
 */
class AutoStateInsetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attributeSet, defStyleAttr) {
    private val insets: Rect = Rect()
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a nonzero top has been stored, later insets are passed on unchanged; while the
        // stored top is still 0, each dispatch overwrites all four sides.
        if (this.insets.top > 0) {
            return insets
        }
        this.insets.left = insets.systemWindowInsetLeft
        this.insets.top = insets.systemWindowInsetTop
        this.insets.right = insets.systemWindowInsetRight
        this.insets.bottom = insets.systemWindowInsetBottom

        // Remeasures only when the height would change, for example a 72 px inset arriving at a
        // view measured at 0.
        if (this.insets.top != measuredHeight) {
            requestLayout()
        }
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        MeasureSpec.getMode(widthMeasureSpec)
        MeasureSpec.getSize(widthMeasureSpec)
        // The height ignores heightMeasureSpec, so the view is exactly insets.top pixels tall even
        // inside a shorter parent.
        setMeasuredDimension(widthSize, this.insets.top)
    }
}
