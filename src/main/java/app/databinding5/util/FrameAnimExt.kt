package app.databinding5.util

import android.animation.ValueAnimator
import android.view.View
import java.util.Locale

/** The designers' animation timelines run at 30 frames a second. */
private const val FRAMES_PER_SECOND = 30

/** This many timeline frames in milliseconds. */
fun Int.getAnimRealityTime(): Long = this * 1000L / FRAMES_PER_SECOND

/** Runs [action] when the timeline reaches [frame], counted from now. */
fun View.runAtFrame(frame: Int, action: () -> Unit) {
    postDelayed({ action() }, frame.getAnimRealityTime())
}

/** An amount of money with two decimals. */
fun Float.formatMoney(): String = String.format(Locale.US, "%.2f", this)

/** Fades the view in over 10 frames, starting [animator] (the content's own animation) with it. */
fun View.animateShow(animator: ValueAnimator? = null) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(10.getAnimRealityTime()).start()
    animator?.start()
}
