/*
 * Overlay that loops the first part of a Lottie animation while something is pending, then plays
 * the remainder once and hides itself. show makes it visible and loops frames 0 to 35.
 * playExitAnimation plays frames 35 to 69 a single time and hides the view when that run ends.
 */
package com.teltatro.c_wp_core.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ginkgo.android.R
import app.ui.databinding.layout.LottieImageBaseBinding

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    //XXXBinding类是自动生成的类，根据布局文件名大驼峰命名
    // C_item_string_info => CItemStringInfo ----> CItemStringInfoBinding
    private val binding: LottieImageBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.hdo,
        this, true
    )

    init {
        // An empty listener still makes the view clickable, so taps on the overlay are consumed
        // instead of reaching views underneath.
        setOnClickListener { }
    }

    //退出动画
    fun playExitAnimation() {
        binding.animationView.run {
            // Clears listeners left by earlier exit runs so hide is not attached twice.
            // repeatCount must drop to 0, because the infinite repeat set by show would never
            // reach onAnimationEnd.
            removeAllAnimatorListeners()
            repeatCount = 0
            repeatMode = ValueAnimator.RESTART
            setMinAndMaxFrame(35, 69)
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hide()
                }
            })
            playAnimation()
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
        binding.animationView.run {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            setMinAndMaxFrame(0, 35)
            playAnimation()
        }
    }
}
