/*
 * Plays a Lottie animation on a view, optionally clipped to a frame range. The composition comes
 * either from a raw resource loaded through LottieCache or from the one the view already holds.
 * setAnimation picks the composition, computePlayRange turns the requested range into frames, and
 * playAnimationRange sets looping, starts playback and reports to the caller's consumer. The
 * consumer gets DefaultCompositionListener on start, and FallbackCompositionListener on end, on
 * cancel, or when nothing can be played.
 */
package app.lottie.cache

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.annotation.RawRes
import app.context2.AppLogger
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import io.reactivex.rxjava3.functions.Consumer
import kotlin.math.abs

object LottieAnimationHelper {

  fun setAnimation(
    lottieView: LottieAnimationView,
    @RawRes animLottieRes: Int? = null,
    loop: Boolean = false,
    playRange: IntRange? = null,
    playFinished: Consumer<CompositionListeners>? = null
  ) {
    val comp = lottieView.composition
    // Without a resource id the view's current composition is reused; if the view has none, the
    // caller gets the fallback listener at once and nothing plays.
    if (animLottieRes == null) {
      if (comp == null) {
        logDebug("anim set")
        playFinished?.accept(CompositionListeners.FallbackCompositionListener)
      }
      else {
        logDebug("modify anim")
        val (startFrame, endFrame) = computePlayRange(comp, playRange)
        playAnimationRange(endFrame, playFinished, lottieView, startFrame, loop)
      }
    }
    else {
      // The composition arrives in a callback, so the view is set and playback begins only once
      // loading has finished.
      app.lottie.cache.LottieCache.loadComposition(animLottieRes) { comp ->
        lottieView.setComposition(comp)
        val (startFrame, endFrame) = computePlayRange(comp, playRange)
        playAnimationRange(endFrame, playFinished, lottieView, startFrame, loop)
      }
    }
  }

  /** Plays [animLottieRes] on [lottieView], reporting start and end to [playFinished]. */
  fun playAnimation(
    lottieView: LottieAnimationView,
    @RawRes animLottieRes: Int,
    loop: Boolean,
    playFinished: Consumer<CompositionListeners>
  ) = setAnimation(lottieView, animLottieRes, loop, null, playFinished)

  private fun playAnimationRange(endFrame: Int, playFinished: Consumer<CompositionListeners>?, lottieView: LottieAnimationView, startFrame: Int, loop: Boolean) {
    // An end frame of 0 counts as nothing to play, so the fallback is sent without changing the
    // view.
    if (endFrame == 0) playFinished?.accept(CompositionListeners.FallbackCompositionListener)
    else {
      logDebug("set lottie anim range = [$startFrame - $endFrame]")
      lottieView.setMinAndMaxFrame(startFrame, endFrame)
      lottieView.speed = 1.0f
      // loop maps to an infinite repeat; otherwise the range plays once.
      lottieView.repeatCount = if (loop) ValueAnimator.INFINITE else 0
      lottieView.repeatMode = ValueAnimator.RESTART
      // End and cancel both call removeAllAnimatorListeners, which drops every listener on the
      // view and not only this one, so listeners from earlier calls do not pile up once playback
      // stops.
      lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
          super.onAnimationCancel(animation)
          logDebug("onAnimationCancel")
          lottieView.removeAllAnimatorListeners()
          playFinished?.accept(CompositionListeners.FallbackCompositionListener)
        }

        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          logDebug("onAnimationEnd")
          lottieView.removeAllAnimatorListeners()
          playFinished?.accept(CompositionListeners.FallbackCompositionListener)
        }

        override fun onAnimationStart(animation: Animator) {
          super.onAnimationStart(animation)
          logDebug("onAnimationStart")
          playFinished?.accept(CompositionListeners.DefaultCompositionListener)
        }
      })
      lottieView.playAnimation()
    }
  }

  /**
   * Narrows the composition's frames to playRange, shifted by the absolute start frame so the
   * request counts from that start. Each side is applied only if it stays inside the composition:
   * for frames 10..100, a range 5..40 becomes 15..50, while 0..200 becomes 10..210 and keeps start
   * 10 and end 100. A null or empty range leaves the composition's frames unchanged.
   */
  private fun computePlayRange(comp: LottieComposition, playRange: IntRange?): Pair<Int, Int> {
    logDebug("comp.playRange = [${comp.startFrame} - ${comp.endFrame}]")
    var startFrame = comp.startFrame.toInt()
    var endFrame = comp.endFrame.toInt()
    val delta = abs(startFrame)
    if (playRange != null) {
      logDebug("playRange = [$playRange]")
      if (!playRange.isEmpty()) {
        val rangeStartFrame = playRange.first + delta
        val rangeEndFrame = playRange.last + delta
        if (rangeStartFrame >= startFrame) startFrame = rangeStartFrame
        if (rangeEndFrame <= endFrame) endFrame = rangeEndFrame
      }
    }
    return Pair(startFrame, endFrame)
  }

  /**
   * Writes through AppLogger at warning level with a fixed prefix.
   */
  fun logDebug(message: String) {
    AppLogger.logWarning("LottieUtils - $message")
  }
}
