/*
 * Shows a focus indicator image centred on a given point inside a FrameLayout, plays an animation
 * on it, and can then switch to a success or failure image that hides itself after a delay. Three
 * drawable ids come from styled attributes, and construction throws if any of them is missing.
 * showAt positions and reveals the view. showFocusSucceed and showFocusFailed change the image and
 * post a one-second hide through the shared handler.
 */
package com.syvanex.focus

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.tk.pws.StringCipher
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

// Focus
class FocusImageView : AppCompatImageView {
    // setting
    private val INVALID = -1 // invalid reso.属性值

    // Image resource
    private var focusImgResId //focus default img
        : Int
    private var focusSucceedImgResId // succeed img resource
        : Int
    private var focusFailedImgResId // failed img resource
        : Int

    // animation
    private val focusAnimation: Animation

    // handler
    private var handler: Handler? = null

    constructor(context: Context) : this(context, null)

    /**
     * The view starts hidden, and only showAt makes it visible.
     */
    constructor(context: Context, verifyCodeAttrs: AttributeSet?) : super(context, verifyCodeAttrs) {
        visibility = GONE

        //get attr
        val ta = context.obtainStyledAttributes(
            verifyCodeAttrs, intArrayOf(
                R.attr.ytb,
                R.attr.zy,
                R.attr.kkj
            )
        )
        // Indexes follow the order of the attribute array, not the order of the fields: index 1 is
        // the default focus image, 2 the success image and 0 the failure image.
        focusImgResId = ta.getResourceId(1, INVALID)
        focusSucceedImgResId = ta.getResourceId(2, INVALID)
        focusFailedImgResId = ta.getResourceId(0, INVALID)
        ta.recycle()
        //        validate validation
        if (focusImgResId == INVALID || focusSucceedImgResId == INVALID || focusFailedImgResId == INVALID) {
            throw RuntimeException(StringCipher.decryptString(byteArrayOf(), 157))
        }

        // animation
        focusAnimation = AnimationUtils.loadAnimation(context, R.anim.qaa)
    }

    /**
     * This initializer runs after the super call and before the secondary constructor body.
     * Handler() binds to the looper of the thread that constructs the view.
     */
    init {
        handler = Handler()
    }

    //calc and show
    // x, y
    fun showAt(location: Point) {
        //        validate validation drawable param
        if (focusImgResId == INVALID || focusSucceedImgResId == INVALID || focusFailedImgResId == INVALID) {
            // The setters can change the ids after construction, so the check is repeated before
            // each display.
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 159))
        }
        //        calc drawable position
        val params = layoutParams ?: throw NullPointerException(StringCipher.decryptString(byteArrayOf(), 108))
        (params as FrameLayout.LayoutParams).topMargin =
            location.y - measuredHeight / 2
        params.leftMargin = location.x - measuredWidth / 2
        // Assigning layoutParams again requests a new layout so the changed margins take effect.
        layoutParams = params

        //        display
        visibility = VISIBLE
        setImageResource(focusImgResId)
        startAnimation(focusAnimation)
    }

    private fun hideFailedView(focusImageView: FocusImageView) {
        focusImageView.visibility = GONE
    }

    fun showFocusFailed() {
        setImageResource(focusFailedImgResId)

//        hide
        val runnable: Runnable? = null
        runnable?.let { handler!!.removeCallbacks(it, null) }
        val final_focusImageView: FocusImageView = this
        // The hide runs 1000 ms later on the handler's thread, whatever image is showing by then.
        handler!!.postDelayed({ hideFailedView(final_focusImageView) }, 1000)
    }

    private fun hideSucceedView(focusImageView: FocusImageView) {
        focusImageView.visibility = GONE
    }

    fun showFocusSucceed() {
        setImageResource(focusSucceedImgResId)

//        hide
        val runnable: Runnable? = null
        runnable?.let { handler!!.removeCallbacks(it, null) }
        val final_focusImageView: FocusImageView = this
        handler!!.postDelayed({ hideSucceedView(final_focusImageView) }, 1000)
    }

    fun reset() {
    }

    /**
     * Takes effect on the next showAt call; an image already on screen is not changed.
     */
    fun setFocusImg(focusImg: Int) {
        focusImgResId = focusImg
    }

    /**
     * Read by the next showFocusSucceed call, which sets this image.
     */
    fun setFocusSucceedImg(focusSucceedImg: Int) {
        focusSucceedImgResId = focusSucceedImg
    }
}
