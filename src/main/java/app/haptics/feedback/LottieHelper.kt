/*
 * Wraps common LottieAnimationView controls. playWithCallback takes one of the exposed raw
 * resource ids, shows the view, loads that animation, sets the repeat options and an end callback,
 * then starts playback. The other helpers resume, pause or cancel depending on the view's progress
 * or whether it is animating.
 */
package app.haptics.feedback

import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ginkgo.android.R

object LottieHelper {


    val firstAnimationRes = R.raw.nk2
    val secondAnimationRes = R.raw.ag4
    val thirdAnimationRes = R.raw.bhi
    val fourthAnimationRes = R.raw.wxf
    val fifthAnimationRes = R.raw.c54

    fun playOrResume(view: LottieAnimationView) {
        // Any progress above zero means a stopped position exists, so playback resumes there
        // instead of starting again from the beginning.
        if (view.progress > 0f) view.resumeAnimation() else view.playAnimation()
    }

    fun pauseIfAnimating(view: LottieAnimationView) {
        if (view.isAnimating) view.pauseAnimation()
    }


    fun cancelIfAnimating(view: LottieAnimationView) {
        if (view.isAnimating) {
            view.cancelAnimation()
        }
    }

    // A repeatCount of -1 loops the animation indefinitely.
    fun playWithCallback(
        view: LottieAnimationView,
        resId: Int,
        repeatCount: Int = -1,
        onEnd: () -> Unit = {}
    ) {
        view.visibility = View.VISIBLE
        view.setAnimation(resId)
        view.repeatCount = repeatCount
        view.repeatMode = LottieDrawable.RESTART
        // Each call adds another listener without removing earlier ones, so every listener added
        // to this view fires when its animation ends.
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                super.onAnimationEnd(animation)
                onEnd()
            }
        })
        view.playAnimation()
    }


}
