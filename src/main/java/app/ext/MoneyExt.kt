package app.ext

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale

/** The amount as a money value (the balance is already in yuan). */
fun Number.convertToMoney(): Float = toFloat()

fun Float.format(): String = String.format(Locale.US, "%.2f", this)

fun TextView.measureTextWidth(text: String): Float = paint.measureText(text)

/** Animation steps are tenths of a second. */
fun Int.toAnimDuration(): Long = this * 100L

fun View.postDelay(steps: Int, action: () -> Unit) { postDelayed({ action() }, steps.toAnimDuration()) }

/** Fades the view in, then starts [animator] if given. */
fun View.simpleAlphaIn(animator: Animator? = null) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300L).withEndAction { animator?.start() }.start()
}

/** Counts the shown amount up from 0 to [target] (the text is [textWidth] wide), reporting each value. */
fun Fragment.startMoneyAnim(textWidth: Float, target: Float, onUpdate: (Float) -> Unit) {
    ValueAnimator.ofFloat(0f, target).apply {
        duration = 10.toAnimDuration()
        addUpdateListener { onUpdate(it.animatedValue as Float) }
        start()
    }
}
