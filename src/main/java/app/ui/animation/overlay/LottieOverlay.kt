/*
 * Shows a Lottie animation over a target view inside a container, placed from their window
 * positions. The overlay registers with the owner's lifecycle when built, and clearAnim, tied to
 * ON_DESTROY, cancels the latest animation. Each showAt call builds, positions and adds a new
 * view, which removeFromParent later detaches.
 */
package app.ui.animation.overlay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.common.util.DensityUtils
import app.lifecycle.observer.LifecycleListener
import app.lifecycle.observer.addListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ginkgo.android.R

class LottieOverlay  constructor(private var animationResId: Int = R.raw.box, private var repeat: Boolean = true, private val owner: LifecycleOwner) :
    LifecycleListener{


    /**
     * Holds only the view from the most recent showAt call, so clearAnim cancels that one alone.
     */
    private var animationView: LottieAnimationView? = null

    init {
        owner.lifecycle.addListener(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private fun clearAnim() {
        animationView?.cancelAnimation()
    }

    private fun createAnimationView(context: Context): LottieAnimationView {
        return LottieAnimationView(context).apply {
            setAnimation(animationResId)
            if (repeat) {
                // Without repeat, repeatCount keeps Lottie's default and the animation plays once.
                repeatCount = LottieDrawable.INFINITE
            }
            playAnimation()
        }
    }

    /**
     * Show animation at a specific position relative to the target view
     */
    fun showAt(
        container: ViewGroup,
        targetView: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeDp: Float = 60f
    ): View {
        // Calculate position
        val containerLocation = IntArray(2)
        val targetLocation = IntArray(2)

        // Both locations are window coordinates, so their difference is the target's offset inside
        // the container.
        container.getLocationInWindow(containerLocation)
        targetView.getLocationInWindow(targetLocation)

        val context = container.context
        val animationView = createAnimationView(context).also { this.animationView = it }

        // Convert size from dp to pixels
        val sizePx = DensityUtils.dpToPx(sizeDp)
        val sizePy = DensityUtils.dpToPx(sizeDp)


        // The left edge starts at the target's horizontal centre, while the vertical offset
        // centres the overlay. Example: a 100px-tall target and a 60px overlay give (100 - 60) / 2
        // = 20.
        val centreXOffsetX = targetView.width / 2
        val centreYOffsetY = (targetView.height - sizePy) / 2

        animationView.x = targetLocation[0].toFloat() - containerLocation[0] + centreXOffsetX + offsetX
        animationView.y = targetLocation[1].toFloat() - containerLocation[1] + centreYOffsetY + offsetY

        // Set size
        val layoutParams = ViewGroup.LayoutParams(sizePx, sizePy)
        // A new view is added on every call.
        container.addView(animationView, layoutParams)


        return animationView
    }

    /**
     * Does nothing when the view is null or its parent is not a ViewGroup.
     */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

}
