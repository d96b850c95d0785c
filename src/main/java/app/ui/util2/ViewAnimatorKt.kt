/*
 * Holds view animation helpers built on Android property animators. scaleIn and fadeInOut drive
 * the view's own scale, alpha and visibility, while animateFloat and animateMoneyText stream
 * interpolated floats to a callback or to the text. Each call starts its animator at once and
 * keeps no reference, so a running animation cannot be cancelled through these functions.
 */
package app.ui.util2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

@SuppressLint("ObjectAnimatorBinding")
fun View.scaleIn(duration: Long = 100, fafAnimator: ValueAnimator? = null, instant: Boolean = false) {
    // The pivot comes from the current size, so on a view not yet laid out (width 0) scaling grows
    // from the top-left corner.
    pivotX = width / 2f
    pivotY = height / 2f

    val scaleUpX = ObjectAnimator.ofFloat(this, "scaleX", 0.0f, 1f)
    val scaleUpY = ObjectAnimator.ofFloat(this, "scaleY", 0.0f, 1f)
    val alpha = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1f)

    val s = AnimatorSet()
    // An extra animator joins the set, so the set's duration also replaces its own.
    if (fafAnimator != null) {
        s.playTogether(scaleUpX, scaleUpY, alpha, fafAnimator)
    } else {
        s.playTogether(scaleUpX, scaleUpY, alpha)
    }
    // A zero duration makes the view jump straight to full scale and alpha.
    s.duration = if (instant) 0 else duration
    s.start()
}

/**
 * With the default from and to both 0, the callback only ever receives 0.
 */
fun animateFloat(
    from: Float = 0f,
    to: Float = 0f,
    duration: Long = 1000,
    callback: (Float) -> Unit,
) {
    ValueAnimator.ofFloat(from, to).apply {
        this.duration = duration
        // Called on every frame with the interpolated value, ending at to.
        addUpdateListener { callback(this.animatedValue as Float) }
        start()
    }
}

@SuppressLint("ObjectAnimatorBinding")
fun TextView.fadeInOut(invisibleAtEnd: Boolean = false) {
    // Alpha is zeroed before the view becomes visible, so it does not flash at full opacity.
    alpha = 0f
    visibility = View.VISIBLE
    val fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        this.duration = 500
    }
    val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
        this.duration = 500
    }

    // Empty set used only as a pause between fading in and fading out
    val fadeInAndOut = AnimatorSet().apply {
        // The whole sequence lasts 500 + 1000 + 500 = 2000 ms.
        startDelay = 1000
    }
    val animSet = AnimatorSet().apply {
        playSequentially(fadeIn, fadeInAndOut, fadeOut)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // INVISIBLE keeps the view's layout space, while GONE frees it.
                visibility = if (invisibleAtEnd) {
                    View.INVISIBLE
                } else {
                    View.GONE
                }
            }
        })
    }
    animSet.start()
}

fun TextView.animateMoneyText(money: String, onUpdate: ((Float) -> Unit)? = null) {
    // The current text is the start value; text that does not parse, such as one with a currency
    // sign, starts from 0.
    val start = text.toString().toFloatOrNull() ?: 0f
    val end = money.toFloatOrNull() ?: 0f

    ValueAnimator.ofFloat(start, end).apply {
        duration = 1000
        addUpdateListener {
            // When onUpdate is given, the text is never written and the caller must render the
            // value.
            if (onUpdate != null) {
                onUpdate(animatedValue as Float)
            } else {
                text = formatFloat(animatedValue as Float, 2)
            }
        }
        start()
    }
}
