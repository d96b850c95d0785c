package app.text.effect

import android.animation.ValueAnimator
import android.widget.TextView

/** Types a text view's text out letter by letter over [duration], over and over until [stop]. */
class TypewriterAnimator {
    var duration = 1000L
    private var animator: ValueAnimator? = null

    fun start(view: TextView) {
        stop()
        val text = view.text
        animator = ValueAnimator.ofInt(0, text.length).setDuration(duration).apply {
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { view.text = text.subSequence(0, it.animatedValue as Int) }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
    }
}
