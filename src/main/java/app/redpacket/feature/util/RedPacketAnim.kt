package app.redpacket.feature.util

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import app.ui.util2.formatDecimal
import app.ui.util2.parseAmount
import app.ui.util2.runDelayed as postSteps
import app.ui.util2.scaleToLong

/** Animation steps are frames of the red packet's 30 fps animations. */
fun Int.animDuration(): Long = scaleToLong()

fun runDelayed(view: View, step: Int, action: () -> Unit) = view.postSteps(step, action)

/** The amount shown in [view] without its [unit]; 0 when it is not a number yet. */
fun measureText(view: TextView, unit: String): Float = view.parseAmount(unit)

/** The balance as shown: never negative. */
fun adjustValue(value: Float): Float = if (value < 0f) 0f else value

fun Float.formatMoney(): String = formatDecimal(2, roundUp = false)

/** Counts from [from] to [to] over ten steps, reporting each value. */
fun animateValue(from: Float, to: Float, onUpdate: (Float) -> Unit) {
    ValueAnimator.ofFloat(from, to).apply {
        duration = 10.animDuration()
        addUpdateListener { onUpdate(it.animatedValue as Float) }
        start()
    }
}

/** Shows the view by fading it in, together with [animator] when given. */
fun View.fadeIn(animator: ValueAnimator? = null) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(10.animDuration()).start()
    animator?.apply { duration = 10.animDuration() }?.start()
}
