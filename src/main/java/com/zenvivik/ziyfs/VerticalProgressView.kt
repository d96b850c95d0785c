/*
 * Draws a vertical slider made of a rounded track, a fill that rises from the bottom, and a
 * circular thumb, and lets touch drags set its value. Touch Y is turned into a progress value,
 * clamped to 0..maxProgress, stored, redrawn and reported to the registered ProgressCallback. A
 * setProgress call from outside stores and redraws the value but does not notify the callback.
 * maxProgress is recomputed from highRange before each use, so it is always 255 or 6.
 */
package com.zenvivik.ziyfs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.codec2.decryptString
import app.core.ui.state.flag.vm.progress.callback.ProgressCallback
import app.core.ui.state.flag.vm.progress.callback.ProgressReporter
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import common.ui.display.DimensionUtil
import kotlin.jvm.JvmOverloads

class VerticalProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    ProgressReporter {

    private val barWidth: Int
    private val backgroundColor: Int
    private val progressColor: Int
    private val thumbColor: Int
    /**
     * Read from the first styled attribute in init; when true, the scale has 255 steps instead of
     * 6.
     */
    private var highRange: Boolean = false
    private var progress: Int = 0
    private var maxProgress: Int = 0
    private val paint: Paint
    private var progressCallback: ProgressCallback? = null


    init {
        barWidth = DimensionUtil.dp2px(context, 13)
        backgroundColor = Color.parseColor(decryptString(byteArrayOf(), 21))
        progressColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 200))
        thumbColor = Color.parseColor(decryptString(byteArrayOf(), 154))
        paint = Paint()


        // Of the three requested attributes, only index 0 is read.
        val types = context.obtainStyledAttributes(
            attrs, intArrayOf(R.attr.glt, R.attr.nep, R.attr.fv2)
        )
        highRange = types.getBoolean(0, false)
        types.recycle()
    }

    private fun drawBackground(canvas: Canvas) {
        val r = width.toFloat() / 2
        // This inset centres a bar of barWidth in the view; for example, width 40 and barWidth 13
        // give a space of 13.
        val space: Int = (width - barWidth) / 2
        val rect: RectF = RectF(
            space.toFloat(), 0F,
            (width - space).toFloat(), height.toFloat()
        )
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, r, r, paint)
    }

    private fun drawProgress(canvas: Canvas) {
        // full 0..255 range when highRange is set, otherwise six steps
        maxProgress = if (highRange) 255 else 6
        val space: Int = (width - barWidth) / 2
        paint.color = progressColor
        val r: Float = (width.toFloat() / 2)
        // The fill height is proportional to progress; for example, height 600 and progress 3 of 6
        // give ph 300 and tranY 300.
        val ph: Float = (height * (progress.toFloat() / maxProgress.toFloat()))
        //圆角的y坐标
        val tranY: Float = height - ph
        val rect: RectF = RectF(
            space.toFloat(), tranY,
            (width - space).toFloat(), height.toFloat()
        )
        // A fill whose top is still within one radius of the bottom is not drawn, so small values
        // show no fill.
        if (tranY < height - r) {
            canvas.drawRoundRect(rect, r, r, paint)
        }
    }

    private fun drawThumb(canvas: Canvas) {
        maxProgress = if (highRange) 255 else 6
        // The thumb radius is half the view width, so the thumb spans the full width, not just the
        // bar.
        val r = width / 2
        val cx = width / 2
        val ph: Float = (height * (progress.toFloat() / maxProgress.toFloat()))
        val cy: Float
        // keep the thumb inside the bar at both ends
        when {
            (height - ph) <= r -> {
                cy = r.toFloat()
            }

            ((height - ph) > r) && ((height - ph) <= (height - r * 2)) -> {
                cy = height - ph + r.toFloat()
            }

            else -> {
                cy = (height - r).toFloat()
            }
        }
        paint.color = thumbColor
        canvas.drawCircle(cx.toFloat(), cy, r.toFloat(), paint)
    }

    fun onDetach() {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            // The thumb is drawn last so it sits on top of the fill.
            drawBackground(it)
            drawProgress(it)
            drawThumb(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        maxProgress = if (highRange) 255 else 6
        when (event?.action) {
            // DOWN changes nothing, but it still returns true when inside the view, so MOVE and UP
            // events keep arriving.
            MotionEvent.ACTION_DOWN -> {
            }

            MotionEvent.ACTION_MOVE -> {
                updateProgressFromY(event.y)
            }

            MotionEvent.ACTION_UP -> {
                updateProgressFromY(event.y)
            }
        }

        // The event is consumed when it is null or its y lies above the bottom edge.
        return event == null || event.y < height
    }

    private fun updateProgressFromY(y: Float) {
        maxProgress = if (highRange) 255 else 6
        val y = y.coerceAtLeast(0F).coerceAtMost(height.toFloat())
        // The fraction is measured from the bottom; for example, height 600 and y 150 give 0.75,
        // which becomes 4 on the 6-step scale.
        val ph: Float = (height - y) / height
        setProgress2((ph * maxProgress.toFloat()).toInt())
    }

    //ProgressReporter start
    override fun setOnProgressCallback(callback: ProgressCallback) {
        this.progressCallback = callback
    }

    override fun setProgress(progress: Int) {
        applyProgress(progress)
        invalidate()
    }
    //ProgressReporter end

    private fun applyProgress(progress: Int) {
        maxProgress = if (highRange) 255 else 6
        // Out-of-range values are clamped; for example, 300 with highRange becomes 255, and -5
        // becomes 0.
        this.progress = progress.coerceAtMost(maxProgress).coerceAtLeast(0)
        invalidate()
    }

    private fun setProgress2(progress: Int) {
        applyProgress(progress)
        // The callback receives the argument as passed; touch input already keeps it inside the
        // range.
        progressCallback?.onProgress(progress)
    }
}
