/*
 * Fills a rectangle and, when a stroke color is set, outlines it with the same `Paint`. The
 * rectangle is rounded when `radius` exceeds 1, and pressed-state colors can replace the normal
 * ones. `onBoundsChange` copies the bounds into `rectF`, which `draw` and `getOutline` both read.
 * In pill mode it also sets the radius to half the height. `draw` picks the pressed or normal
 * colors and paints the fill first, then the stroke. Pressed tracking runs only while
 * `pressedFillColor` is nonzero, so a pressed stroke color alone never takes effect.
 */
package ui.drawable.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.StateSet
import androidx.annotation.RequiresApi
import core.util.display.dpToPx
import kotlin.jvm.JvmStatic

class RoundedStrokeDrawable(
  context: Context?,
  fillColor: Int
) : Drawable() {
  var fillColor: Int = fillColor
    set(value) {
      if (field != value) {
        field = value
        invalidateSelf()
      }
    }
  var pressedFillColor: Int = 0
    set(value) {
      if (field != value) {
        field = value
        if (pressed) {
          invalidateSelf()
        }
      }
    }
  var strokeColor: Int = 0
    set(value) {
      if (field != value) {
        field = value
        invalidateSelf()
      }
    }
  var pressedStrokeColor: Int = 0
    set(value) {
      if (field != value) {
        field = value
        if (pressed) {
          invalidateSelf()
        }
      }
    }
  var strokeWidth: Float = 1f
  /**
   * Defaults to 2dp when a context is given, otherwise 5px; the companion factories pass null, so
   * they start at 5 before overriding it.
   */
  var radius: Float = if (context != null) {
    context.dpToPx(2).toFloat()
  } else {
    5f
  }
    set(value) {
      if (field != value) {
        field = value
        invalidateSelf()
      }
    }
  var pill: Boolean = false
  private val rectF = RectF()
  private val padding = Rect()
  private val intrinsicSize = Point()
  private var pressed = false
  private val pressedStateSet = intArrayOf(android.R.attr.state_pressed)

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
  }

  override fun getIntrinsicHeight(): Int =
      if (intrinsicSize.y > 0) intrinsicSize.y else DEFAULT_SIZE
  override fun getIntrinsicWidth() =
      if (intrinsicSize.x > 0) intrinsicSize.x else DEFAULT_SIZE
  override fun setAlpha(alpha: Int) {
  }

  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun setColorFilter(colorFilter: ColorFilter?) {
  }

  override fun draw(canvas: Canvas) {
    // A zero pressed color falls back to the normal color, so pressing keeps the normal look.
    paint.color = if (pressed && pressedFillColor != 0) pressedFillColor else fillColor
    val strokeColor = if (pressed && pressedStrokeColor != 0) {
      pressedStrokeColor
    } else {
      strokeColor
    }
    // The fill still draws (invisibly) when only the stroke color is set, because this check needs
    // both to be zero to return.
    if (paint.color == 0 && strokeColor == 0) {
      // Nothing to draw without a fill or stroke color
      return
    }
    // Radii of 1 or less draw the plain `bounds` instead of the rounded `rectF`.
    radius.let {
      if (it > DIFF_THRESHOLD) {
        canvas.drawRoundRect(rectF, it, it, paint)
      } else {
        canvas.drawRect(bounds, paint)
      }
    }

    if (strokeColor != 0) {
      // The fill style is saved and restored at the end so the next `draw` starts filling again.
      val style = paint.style
      paint.style = Paint.Style.STROKE
      paint.strokeWidth = strokeWidth
      paint.color = strokeColor

      radius.let {
        if (it > DIFF_THRESHOLD) {
          canvas.drawRoundRect(rectF, it, it, paint)
        } else {
          canvas.drawRect(bounds, paint)
        }
      }
      paint.style = style
    }
  }

  @RequiresApi(21)
  override fun getOutline(outline: Outline) {
    val radius = radius
    if (radius > DIFF_THRESHOLD) {
      outline.setRoundRect(
          rectF.left.toInt(),
          rectF.top.toInt(),
          rectF.right.toInt(),
          rectF.bottom.toInt(),
          radius
      )
    } else {
      outline.setRect(bounds)
    }
    outline.alpha = 1f
  }

  override fun getPadding(rect: Rect): Boolean {
    // Padding is reported only when all four sides are nonzero; (0,4,4,4) falls through to the
    // default.
    if (padding.left != 0 && padding.top != 0 && padding.right != 0 && padding.bottom != 0) {
      rect.set(padding)
      return true
    }
    return super.getPadding(rect)
  }

  /**
   * Only `pressedFillColor` makes the drawable stateful, matching the early return in
   * `onStateChange`.
   */
  override fun isStateful(): Boolean {
    if (pressedFillColor != 0) {
      return true
    }
    return super.isStateful()
  }

  fun setPaddingValues(left: Int, top: Int, right: Int, bottom: Int) {
    padding.set(left, top, right, bottom)
    invalidateSelf()
  }

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    rectF.set(bounds)
    if (pill) {
      // A 40px-high bounds gives radius 20. Setting `pill` after the bounds are assigned has no
      // effect until the bounds change again.
      radius = rectF.height() / 2f
    }
  }

  override fun onStateChange(state: IntArray): Boolean {
    // With no pressed fill color, `pressed` is never updated and stays false.
    if (pressedFillColor == 0) {
      return false
    }
    val oldPressed = pressed
    // Matches only when the state contains `state_pressed`; returning true tells the framework to
    // redraw.
    pressed = StateSet.stateSetMatches(pressedStateSet, state)
    if (oldPressed != pressed) {
      return true
    }
    return super.onStateChange(state)
  }

  fun setIntrinsicSize(width: Int, height: Int) {
    intrinsicSize.set(width, height)
    invalidateSelf()
  }

  companion object {
    /**
     * Used for either dimension whose intrinsic size is zero or negative.
     */
    private val DEFAULT_SIZE = 35
    private val DIFF_THRESHOLD = 1f
    /**
     * The fill color is 0, so nothing is drawn until a fill or stroke color is assigned.
     */
    @JvmStatic fun ofRadius(radius: Float): RoundedStrokeDrawable =
        RoundedStrokeDrawable(
            null,
            0
        )
            .apply { this.radius = radius }
    @JvmStatic fun ofColorAndRadius(color: Int, radius: Float): RoundedStrokeDrawable =
        RoundedStrokeDrawable(
            null,
            color
        )
            .apply { this.radius = radius }
    @JvmStatic fun ofPill(color: Int): RoundedStrokeDrawable =
        RoundedStrokeDrawable(null, color).apply { pill = true }
  }
}
