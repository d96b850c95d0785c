/*
 * Draws a spinning loader: a rectangle outline with rounded corners, stroked with a sweep gradient
 * that rotates over time. The outer Drawable owns the redraw loop and the inner Arc owns the
 * geometry, paint and start time. onBoundsChange must run before anything is drawn, because it
 * builds the path and shader. After start, the loop keeps itself going: each draw schedules the
 * next invalidate until stop removes it.
 */
package ui.progress

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SweepGradient
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import kotlin.math.max

internal class SpinnerDrawable(
    /**
     * 弧的宽度
     */
    var strokeWidth: Float,

    /**
     * 弧的边角半径
     */
    var cornerRadius: Float,

    /**
     * 旋转一周的时长（毫秒）
     */
    var duration: Long,

    /**
     * 渐变的颜色
     */
    val colors: IntArray,

    ) : Drawable(), Animatable {

    /**
     * Lazy, so the inner Arc is created on first use and reads this drawable's properties at that
     * time.
     */
    private val arc by lazy { Arc() }

    private val invalidateTask = Runnable { invalidateSelf() }

    /**
     * Times the draw so frames land about 16 ms apart. If a draw takes 5 ms, the next invalidate
     * comes 11 ms later. If it takes 20 ms, the delay is clamped to 1 ms.
     */
    override fun draw(canvas: Canvas) {
        val startTime = System.currentTimeMillis()
        arc.drawArc(canvas)
        val drawTime = System.currentTimeMillis() - startTime
        if (isRunning()) {
            // scheduleSelf 需要绝对的 uptime 时间
            scheduleSelf(invalidateTask, SystemClock.uptimeMillis() + max(16L - drawTime, 1L))
        }
    }

    /**
     * Alpha and color filter are not applied to the paint, so they do not change the output.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(filter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * 每毫秒旋转的角度
     */
    private fun getAngle(): Float {
        // Degrees per millisecond. With a duration of 1000 this gives 0.36.
        return 360.0f / duration
    }

    override fun isRunning(): Boolean {
        return arc.isRunning()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        arc.updateBounds(bounds)
    }

    /**
     * Calling start while already running leaves the start time alone, so the phase does not jump.
     * Start itself does not invalidate, so the loop only begins once something draws the drawable.
     */
    override fun start() {
        if (!isRunning()) {
            arc.start()
        }
    }

    override fun stop() {
        if (isRunning()) {
            arc.stop()
        }
        // Removing the pending task ends the self-scheduling loop, even if the arc was already
        // stopped.
        unscheduleSelf(invalidateTask)
    }

    inner class Arc: Animatable {

        /**
         * 弧的画笔
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        /**
         * 弧的边界
         */
        private val bounds = Rect()

        /**
         * 弧的路径
         */
        private lateinit var path: Path

        /**
         * 弧每毫秒旋转的角度
         */
        private var angle = 2.0f

        /**
         * 弧的初始时间
         */
        private var startTime: Long = 0

        /**
         * 旋转渐变弧
         */
        private fun rotateShader(degree: Float) {
            // setRotate replaces the whole matrix, so each frame sets an absolute angle around the
            // center instead of adding to the last one.
            with(paint.shader) {
                if (this != null) {
                    val matrix = Matrix()
                    this.getLocalMatrix(matrix)
                    matrix.setRotate(degree, bounds.centerX().toFloat(), bounds.centerY().toFloat())
                    this.setLocalMatrix(matrix)
                }
            }
        }

        /**
         * 获取动画执行时间
         */
        private fun elapsedTime(): Long {
            return SystemClock.uptimeMillis() - startTime
        }

        /**
         * 获取弧的旋转角度
         */
        fun sweepAngle(): Float {
            // Elapsed time wraps at one duration. With duration 1000 and 2250 ms elapsed, this
            // gives 250 × 0.36 = 90°.
            return (elapsedTime() % duration).toFloat() * angle
        }

        override fun isRunning(): Boolean {
            // A start time of 0 means stopped, and stop() writes exactly that.
            return startTime > 0
        }

        /**
         * 更新弧的边界
         */
        fun updateBounds(bounds: Rect) {
            this.bounds.set(bounds)
            path = Path()
            // Insets the rectangle by half the stroke so the stroke stays inside the drawable's
            // bounds. A width of 5 insets by 2, because of integer truncation.
            val halfStrokeWidth = (strokeWidth / 2).toInt()
            this.bounds.left += halfStrokeWidth
            this.bounds.top += halfStrokeWidth
            this.bounds.right -= halfStrokeWidth
            this.bounds.bottom -= halfStrokeWidth
            // The path is a plain rectangle. The CornerPathEffect set below rounds its corners
            // when drawn.
            path.moveTo(this.bounds.left.toFloat(), this.bounds.top.toFloat())
            path.lineTo(this.bounds.right.toFloat(), this.bounds.top.toFloat())
            path.lineTo(this.bounds.right.toFloat(), this.bounds.bottom.toFloat())
            path.lineTo(this.bounds.left.toFloat(), this.bounds.bottom.toFloat())
            path.close()
            // Passing null positions spreads the colors evenly around the center.
            val shader = SweepGradient(
                this.bounds.centerX().toFloat(),
                this.bounds.centerY().toFloat(),
                colors,
                null
            )
            paint.shader = shader
            paint.pathEffect = CornerPathEffect(cornerRadius)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            // The angle is only refreshed here, so a new duration affects the rotation speed after
            // the next bounds change.
            angle = getAngle()
        }

        /**
         * 绘制弧
         */
        fun drawArc(canvas: Canvas) {
            // The path exists only after updateBounds, so drawing before bounds are set draws
            // nothing.
            if (!::path.isInitialized) {
                return
            }
            canvas.save()
            rotateShader(sweepAngle())
            canvas.drawPath(path, paint)
            canvas.restore()
        }

        override fun start() {
            startTime = SystemClock.uptimeMillis()

        }

        override fun stop() {
            startTime = 0

        }

    }


}
