package app.ui.animation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.codec2.decryptString
import app.res.DisplayUtil
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class LottieOverlay(
    var assetFolder: String = StringDecoder.decodeString(byteArrayOf(), 245),
    var animationFile: String = decryptString(byteArrayOf(), 54),
    private val repeat: Boolean = true
) {
    private var resId: Int = 0
    
    init {
        // This asset folder and file pair is served from the bundled raw resource
        if (assetFolder == decryptString(byteArrayOf(), 153) && 
            animationFile == StringDecoder.decodeString(byteArrayOf(), 252)) {
            resId = R.raw.box
        }
    }
    
    /**
     * Convenience constructor for using a raw resource
     */
    constructor(resId: Int) : this() {
        this.resId = resId
    }

    /**
     * Builds a LottieAnimationView configured with the provided assets.
     */
    private fun createAnimationView(context: Context): View {
        return LottieAnimationView(context).apply {
            if (resId == 0) {
                setImageAssetsFolder(assetFolder)
                setAnimation(animationFile)
            } else {
                setAnimation(resId)
            }
            if (repeat) repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    /**
     * Creates an animation overlay positioned relative to [view], adds it to [group],
     * and returns the created view.
     */
    fun showOver(
        group: ViewGroup,
        view: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        sizeDp: Float = 60f
    ): View {
        val parentLoc = IntArray(2) { 0 }
        val targetLoc = IntArray(2) { 0 }
        group.getLocationInWindow(parentLoc)
        view.getLocationInWindow(targetLoc)

        val context = group.context
        val anim = createAnimationView(context)

        val widthPx = DisplayUtil.dpToPx(sizeDp)
        val sizePx = DisplayUtil.dpToPx(sizeDp)

        anim.x = targetLoc[0].toFloat() - parentLoc[0] + view.width / 2 + offsetX
        anim.y = targetLoc[1].toFloat() - parentLoc[1] + (view.height - sizePx) / 2 + offsetY

        group.addView(anim, ViewGroup.LayoutParams(widthPx, sizePx))
        return anim
    }

    /**
     * Helper to remove an overlay view from its parent.
     */
    fun removeFromParent(view: View?) {
        val parent: ViewParent = view?.parent ?: return
        if (parent is ViewGroup) parent.removeView(view)
    }
}
