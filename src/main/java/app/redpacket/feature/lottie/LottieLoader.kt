package app.redpacket.feature.lottie

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView

object LottieLoader {
    /** Plays [res] on [view] (looping if [loop]), reporting SHOW when it starts and END when it ends or is cancelled. */
    fun setAnimation(
        view: LottieAnimationView,
        @RawRes res: Int,
        loop: Boolean,
        onCallback: (AdSlot2.ItemViewModelFactory) -> Unit,
    ) {
        view.setAnimation(res)
        view.repeatCount = if (loop) ValueAnimator.INFINITE else 0
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) = onCallback(AdSlot2.ItemViewModelFactory.SHOW)

            override fun onAnimationEnd(animation: Animator) {
                view.removeAnimatorListener(this)
                onCallback(AdSlot2.ItemViewModelFactory.END)
            }
        })
        view.playAnimation()
    }
}
