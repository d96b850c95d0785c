/*
 * Draws one solid rectangle covering the drawable's bounds shrunk by four insets, and only when
 * `color` is nonzero. The constructor fixes the intrinsic size, with height defaulting to width.
 * `setInsets` only stores values that the next `draw` reads.
 */
package ui.drawable.shape

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class InsetRectDrawable @JvmOverloads constructor(
  private val intrinsicWidth: Int,
  private val intrinsicHeight: Int = intrinsicWidth
) : Drawable() {
  private val tempRect: Rect by lazy { Rect() }
  private var insetLeft: Int = 0
  private var insetTop: Int = 0
  private var insetRight: Int = 0
  private var insetBottom: Int = 0
  private val paint: Paint by lazy { Paint() }
  var color: Int = 0

  override fun draw(canvas: Canvas) {
    // A color of 0 skips drawing entirely.
    if (color != 0) {
      paint.color = color
      // Works on a copy so `bounds` itself is never shrunk; bounds (0,0,100,50) with insets of 10
      // become (10,10,90,40).
      tempRect.set(bounds)
      tempRect.left += insetLeft
      tempRect.top += insetTop
      tempRect.right -= insetRight
      tempRect.bottom -= insetBottom
      canvas.drawRect(tempRect, paint)
    }
  }

  override fun getIntrinsicHeight(): Int = intrinsicHeight
  override fun getIntrinsicWidth(): Int = intrinsicWidth

  /**
   * Does not call `invalidateSelf`, so the new insets show only on the next redraw.
   */
  fun setInsets(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    insetLeft = left
    insetTop = top
    insetRight = right
    insetBottom = bottom
  }

  override fun setAlpha(alpha: Int) {
  }

  override fun getOpacity(): Int = PixelFormat.TRANSPARENT

  override fun setColorFilter(colorFilter: ColorFilter?) {
  }
}
