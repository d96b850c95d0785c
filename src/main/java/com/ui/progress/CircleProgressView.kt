/*
 * Draws a filled rounded bar that rises from the bottom of the view as progress grows, and passes
 * the bar's pixel height to an optional listener on every draw. XML attributes set the color,
 * corner radius, maximum and text style. The setters change progress, maximum or color and
 * invalidate, so onDraw recomputes the bar top. The bar's bounds come from width and height, which
 * are cached in onSizeChanged.
 */
package com.ui.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ginkgo.android.R

class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val progressPaint = Paint()

    private val textPaint = Paint()

    private var progressColor: Int

    private var textColor: Int

    private var cornerRadius = 5f

    private var maxProgress: Int = 0

    private var progress: Int = 0

    private var textSize: Float = 12f

    private var strokeWidth: Float = 2f

    /**
     * Bar top edge in pixels, rewritten by onDraw just before drawBar reads it.
     */
    private var top: Float = 0f
    private var height: Int = 0
    private var width: Int = 0

    private val rect = RectF()

    init {
        // The indices read below follow the order of this attribute list, so index 1 is
        // barProgressColor and index 0 is barMaxProgress; each missing attribute falls back to the
        // given default.
        val array = context.obtainStyledAttributes(
            attrs, intArrayOf(
                R.attr.barMaxProgress,
                R.attr.barProgressColor,
                R.attr.barCornerRadius,
                R.attr.barTextColor,
                R.attr.barStrokeWidth,
                R.attr.barTextSize,
            )
        )
        progressColor = array.getColor(1, Color.RED)
        cornerRadius = array.getDimension(2, 5f)
        maxProgress = array.getInt(0, 0)
        textColor = array.getColor(3, Color.BLACK)
        textSize = array.getDimension(5, 12f)
        strokeWidth = array.getDimension(4, 2f)
        array.recycle()

        progressPaint.apply {
            color = progressColor
        }

        textPaint.apply {
            color = textColor
            textSize = this@CircleProgressView.textSize
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }

    }

    private fun drawBar(canvas: Canvas) {
        rect.left = 0f
        rect.right = width.toFloat()
        rect.top = top
        rect.bottom = height.toFloat()
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, progressPaint)
        // The listener receives the drawn bar height truncated to whole pixels, for example 50 for
        // a 200 px tall view at 25 of 100.
        progressListener?.onProgressChanged(rect.height().toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {
            // For a 200 px view with a maximum of 100, progress 25 gives top 200 - 0.25 * 200 =
            // 150, and progress 0 gives top 190, leaving a 10 px sliver instead of nothing.
            val progress =
                if (progress == 0) {
                    (height * 0.95f)
                } else {
                    height - (progress.toFloat() / maxProgress * height)
                }
            top = progress
            drawBar(canvas)
        }
    }

    /**
     * Takes both spec sizes regardless of mode, so the view uses whatever size the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
    }

    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    /**
     * Expects a color resource id, not a color value; it is resolved through the view's context.
     */
    fun setProgressColor(@ColorRes color: Int) {
        progressPaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    private var progressListener: OnProgressChangeListener? = null


    fun setOnProgressChangeListener(listener: OnProgressChangeListener) {
        this.progressListener = listener
    }

    interface OnProgressChangeListener {
        fun onProgressChanged(progress: Int)
    }
}
