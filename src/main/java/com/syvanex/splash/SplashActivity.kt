/*
 * Shows a screen whose label combines the app name with two decoded strings, and closes it when
 * its root container or an image is tapped, or when any activity result comes back. onCreate sets
 * the layout, reads a required intent extra into pageName, wires the close listeners, then places
 * an animated overlay over a target layout, either at once if that layout is already measured or
 * after its first layout pass. The view returned by each showOver call is kept in animatedView so
 * it can be removed before a new one is shown and when the activity is destroyed.
 */
package com.syvanex.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.core.util.display.DensityUtils
import app.codec2.decryptString
import app.ui.animation.LottieOverlay
import app.ui.base6.BaseActivity2
import com.ginkgo.android.R

open class SplashActivity : BaseActivity2() {

    private var pageName = ""

    /**
     * The overlay view most recently returned by showOver, or null before any is shown and after
     * onDestroy.
     */
    private var animatedView: View? = null

    /**
     * Created lazily, on first use in onCreate.
     */
    private val state by lazy { LottieOverlay() }

    override fun setupContent() {
    }

    override fun clearViewCache() {
    }

    fun closeScreen2() {
        finish()
        return
    }

    /**
     * Every result closes this screen, whatever its request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.finish()
        return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView below, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.run {
        }
        this.setContentView(R.layout.h2l)
        pageName = this.intent.getStringExtra(decryptString(byteArrayOf(), 129))!!
        val title = this.resources.getText(R.string.app_name)
        // The label reads as the first decoded string, then the app name, then the second decoded
        // string.
        this.findViewById<TextView>(R.id.jtb).setText(
            decryptString(byteArrayOf(), 166) +
                    title +
                    decryptString(byteArrayOf(), 94)
        )

        this.findViewById<ConstraintLayout>(R.id.ib3).setOnClickListener {
            this.closeScreen2()
            return@setOnClickListener
        }
        this.findViewById<ImageView>(R.id.kfe).setOnClickListener {
            this.closeScreen2()
            return@setOnClickListener
        }
        // The same container that closes the screen on tap also hosts the overlay.
        val root = this.findViewById<ConstraintLayout>(R.id.ib3)
        val view: LinearLayout = this.findViewById<LinearLayout>(R.id.rfh)
// 确保目标已布局
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            // 已完成布局，直接显示到 target 上
            state.removeFromParent(animatedView)
            // Both offsets are converted from dp to pixels here, while the size is passed in dp
            // for showOver to handle.
            animatedView = state.showOver(
                group = root,
                view = view,
                offsetX = DensityUtils.instance.dpToPx(-50f),
                offsetY = DensityUtils.instance.dpToPx(5f),
                sizeDp = 100f
            )
        } else {
            // 等待布局完成后再显示
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int,
                    oldL: Int, oldT: Int, oldR: Int, oldB: Int
                ) {
                    // Unregistering first means the overlay is shown only on the first layout
                    // pass, not again on every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    state.removeFromParent(animatedView)
                    animatedView = state.showOver(
                        group = root,
                        view = view,
                        offsetX = DensityUtils.instance.dpToPx(-50f),
                        offsetY = DensityUtils.instance.dpToPx(5f),
                        sizeDp = 100f
                    )
                }
            })
        }
    }

    /**
     * Removing the overlay and dropping the reference keeps no view from this activity in use
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        state.removeFromParent(animatedView)
        animatedView = null
        return
    }
}
