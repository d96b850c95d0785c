/*
 * Draws a circular progress ring: a background arc over the whole sweep, plus a foreground arc
 * whose sweep is progress divided by maxProgress, optionally dashed and tipped with a two-colour
 * dot. Attributes read once in init configure the paints. onMeasure forces a square, onSizeChanged
 * derives the radius, arc bounds and dash pattern, and onDraw paints the background first, then
 * the progress. Both draw passes translate the canvas to the view centre and rotate by startAngle,
 * so arcs start at angle 0 and the dot is placed with plain cosine and sine. Setters store the
 * value and call invalidate to schedule a redraw.
 */
package com.prisanex

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ginkgo.android.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ProgressRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val backgroundPaint = Paint()
    private val progressPaint = Paint()
    private val dotPaint = Paint()
    private var backgroundColor = Color.BLACK
    private var progressColor = Color.RED
    private var overProgressColor = Color.RED
    private var dotColor = Color.RED
    private var dotCenterColor = Color.RED
    private val arcBounds = RectF()
    private var strokeWidth = 8f
    private var dashLength = 10f
    private var dashCount = 30
    /**
     * Degrees, clockwise from the positive x axis in canvas coordinates, so -90 starts the ring at
     * the top.
     */
    private var startAngle = -90f
    private var sweepAngle = 360f
    private var dotRadius = 4f
    private var innerDotRadius = 2f

    private var useOverColor = false

    private var progressStrokeWidth = 0f
    private var radius = 0f // 圆环半径（前景圆半径）
    private var size = 0
    private var dashed = false

    private var showDot = false
    // Shrinks the ring so the progress dot stays inside the view
    private var dotInset = 0f

    /**
     * Stays 0 unless the attribute or setMaxProgress changes it; setMaxProgress replaces 0 with 1.
     */
    private var maxProgress: Int = 0

    private var progress: Int = 0

    init {
        // Each attribute falls back to the field's current default when absent, and the array is
        // recycled once every value has been read.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressRingView)
        typedArray.let {
            backgroundColor = it.getColor(R.styleable.ProgressRingView_background_color, backgroundColor)
            progressColor = it.getColor(R.styleable.ProgressRingView_progress_color, progressColor)
            overProgressColor = it.getColor(R.styleable.ProgressRingView_over_progress_color, overProgressColor)
            dotColor = it.getColor(R.styleable.ProgressRingView_dot_color, dotColor)
            dotCenterColor = it.getColor(R.styleable.ProgressRingView_dot_center_color, dotCenterColor)
            useOverColor = it.getBoolean(R.styleable.ProgressRingView_use_over_color, useOverColor)
            strokeWidth = it.getDimension(R.styleable.ProgressRingView_stroke_width, strokeWidth)
            progressStrokeWidth = it.getDimension(R.styleable.ProgressRingView_progress_stroke_width, progressStrokeWidth)
            maxProgress = it.getInt(R.styleable.ProgressRingView_max_progress, maxProgress)
            progress = it.getInt(R.styleable.ProgressRingView_progress, 0)
            dashed = it.getBoolean(R.styleable.ProgressRingView_dashed, dashed)
            dashLength = it.getDimension(R.styleable.ProgressRingView_dash_length, dashLength)
            dashCount = it.getInt(R.styleable.ProgressRingView_dash_count, dashCount)
            startAngle = it.getFloat(R.styleable.ProgressRingView_start_angle, startAngle)
            sweepAngle = it.getFloat(R.styleable.ProgressRingView_sweep_angle, sweepAngle)
            showDot = it.getBoolean(R.styleable.ProgressRingView_show_dot, showDot)
            dotRadius = it.getDimension(R.styleable.ProgressRingView_dot_radius, dotRadius)
            innerDotRadius = it.getDimension(R.styleable.ProgressRingView_inner_dot_radius, innerDotRadius)
            it.recycle()
        }

        // An absent or zero progress width reuses the background stroke width.
        progressStrokeWidth = if (progressStrokeWidth == 0f) strokeWidth else progressStrokeWidth
        // Half the dot radius, and only when the dot is shown.
        dotInset = if (showDot) dotRadius / 2 else 0f

        backgroundPaint.apply {
            color = backgroundColor
            style = Paint.Style.STROKE
            strokeWidth = this@ProgressRingView.strokeWidth
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }

        progressPaint.apply {
            color = progressColor
            style = Paint.Style.STROKE
            strokeWidth = progressStrokeWidth
            isAntiAlias = true
            isAntiAlias= true // 抗锯齿
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) return
        drawBackground(canvas)
        drawProgress(canvas)
    }

    private fun drawDot(canvas: Canvas, progressSweep: Float) {
        // Coordinates are in the translated, rotated frame, so the dot sits at the arc's end. For
        // example, a 90° sweep at radius 94 gives (0, 94).
        val dotX = abs(radius) * cos(Math.toRadians(progressSweep.toDouble()))
        val dotY = abs(radius) * sin(Math.toRadians(progressSweep.toDouble()))
        dotPaint.color = dotColor
        canvas.drawCircle(dotX.toFloat(), dotY.toFloat(), dotRadius, dotPaint)
        // Drawn second so the inner circle lies on top of the outer one.
        dotPaint.color = dotCenterColor
        canvas.drawCircle(dotX.toFloat(), dotY.toFloat(), innerDotRadius, dotPaint)
    }

    private fun computeProgressSweep(): Float {
        // Progress is capped at the maximum. With sweepAngle 360 and maxProgress 100, progress 25
        // gives 90°, and progress 150 caps to 100 and gives 360°.
        val normalizedProgress:Int = if(progress>= maxProgress) maxProgress else progress
        return sweepAngle * (normalizedProgress.toFloat() / maxProgress)
    }

    private fun drawProgress(canvas: Canvas) {
        canvas.run {
            // save, then restoreToCount in finally, undoes the translation even if drawing throws.
            val state = save()
            translate(size / 2f, size / 2f)
            try {
                withRotatedCanvas(startAngle) {
                    val progressSweep = computeProgressSweep()
                    // Chosen on every draw, so the colour follows the latest progress.
                    updateProgressColor()
                    canvas.drawArc(arcBounds, 0f, progressSweep, false, progressPaint)
                    if (shouldDrawDot(progress)) {
                        drawDot(canvas, progressSweep)
                    }
                }
            } finally {
                restoreToCount(state)
            }
        }
    }

    /**
     * The dot is hidden at 0 and from 100 upward, whatever maxProgress is.
     */
    private fun shouldDrawDot(progress: Int): Boolean =
        showDot && progress > 0 && progress < 100

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The smaller side wins: 300 by 200 is measured as 200 by 200.
        val selectSize = min(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        setMeasuredDimension(selectSize, selectSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        size = w
        // Example: w 200, strokeWidth 8 and dotInset 2 give 100 - 4 - 2 = 94, keeping the stroke
        // and the dot inside the view.
        radius = (w / 2).toFloat() - strokeWidth/2 - dotInset
        val bigRadius = size / 2f - strokeWidth/2 - dotInset

        arcBounds.apply {
            left = -bigRadius
            top = -bigRadius
            bottom = bigRadius
            right = bigRadius
        }

        // Dash spacing depends on radius, so the effect is rebuilt whenever the size changes.
        updateDashEffect()
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.run {
            val state = save()
            translate(size / 2f, size / 2f)
            try {
                withRotatedCanvas(startAngle) {
                    drawArc(arcBounds, 0f, sweepAngle, false, backgroundPaint)
                }
            } finally {
                restoreToCount(state)
            }
        }
    }

    private fun updateProgressColor() {
        progressPaint.color = if (progress >= maxProgress && useOverColor) overProgressColor else progressColor
    }

    private fun updateDashEffect() {
        // Arc length of the sweep. 360° at radius 94 gives about 590.6.
        val circumference = (Math.toRadians(sweepAngle.toDouble()) * radius).toFloat()
        if (dashed) {
            // The remaining length is shared among dashCount gaps. With length 10 and count 30:
            // (590.6 - 300) / 30 ≈ 9.69.
            val dashSpace = (circumference - (dashLength * dashCount)) / dashCount
            // Builds dashCount intervals, with dashSpace at even indices and dashLength at odd
            // ones.
            progressPaint.pathEffect = DashPathEffect((0 until dashCount).map {
                when {
                    it % 2 == 0 -> dashSpace
                    else -> dashLength
                }
            }.toFloatArray(), 0f)
        } else {
            progressPaint.strokeCap = Paint.Cap.ROUND
        }
    }

    /**
     * Rotates about the origin, which is the view centre after the callers' translate, and
     * restores the prior canvas state once the block finishes or throws.
     */
    private inline fun Canvas.withRotatedCanvas(degrees: Float, block: Canvas.() -> Unit) {
        val state = this.save()
        try {
            this.rotate(degrees, 0f, 0f)
            this.block()
        } finally {
            this.restoreToCount(state)
        }
    }

    fun setMaxProgress(maxProgress: Int) {
        // Zero becomes 1 so computeProgressSweep never divides by zero.
        this.maxProgress = if (maxProgress == 0) 1 else maxProgress
        invalidate()
    }

    fun setOverProgressColor(colorInt: Int) {
        progressPaint.color = colorInt
        invalidate()
    }

    /**
     * Stored as given; computeProgressSweep applies the cap only when drawing.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
