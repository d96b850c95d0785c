/*
 * Shows an image loaded through Glide inside a bound layout, with a Lottie animation played as a
 * loading indicator until the image arrives. loadImage sizes the container, tags the image view
 * with the source and starts the request. The Glide target starts the animation when loading
 * begins. When the drawable is ready, it hides the animation and sets the image only if the tag
 * still matches. setRoundCorners applies one radius to both the image shape and a grey background
 * behind the animation, and returns the view so calls can be chained.
 */
package com.teltatro.c_wp_core.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ginkgo.android.R
import app.ui.databinding.layout.ShapeImageLottieBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.shape.ShapeAppearanceModel

/**
 *Describe:加载图片的View，包含不同的形状，动画
 */
class LoadImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Runs after a loaded drawable has been set on the image view; the default does nothing, and
     * each setLoadCallback call replaces the previous callback.
     */
    private var loadCallback: () -> Unit = {}
    //XXXBinding类是自动生成的类，根据布局文件名大驼峰命名
    // C_item_string_info => CItemStringInfo ----> CItemStringInfoBinding
    private val mBinding: ShapeImageLottieBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.iil,
        this, true
    )

    fun setLoadCallback(callback: () -> Unit) {
        this.loadCallback = callback
    }

    /**
     * Gives the animation view a rounded grey rectangle background, so the placeholder shown while
     * loading has the same corners as the image.
     */
    private fun setRoundRectShape(radius: Float) {
        val rectDrawable = GradientDrawable()
        rectDrawable.shape = GradientDrawable.RECTANGLE
        rectDrawable.cornerRadius = radius
        rectDrawable.setColor(Color.parseColor("#EDEDED"))

        mBinding.animationView.background = rectDrawable
    }

    fun loadImage(src: Any, width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.MATCH_PARENT) {
        // Stops any animation left from an earlier load; the new request restarts it in
        // onLoadStarted.
        mBinding.animationView.cancelAnimation()

        mBinding.relativeLayout.layoutParams.let {
            it.width = width
            it.height = height
        }

        // The tag records the latest requested source, so a late result for an older request is
        // dropped in onResourceReady when its src no longer equals this tag.
        mBinding.shapeImageView.tag = src
        // thumbnail(0.80f) also requests a copy at 80% of the target size, so onResourceReady may
        // run twice for one load, first with the smaller copy.
        Glide.with(this@LoadImageView)
            .load(src).thumbnail(0.80f)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    mBinding.animationView.cancelAnimation()
                    mBinding.animationView.visibility = View.GONE
                    val tag = mBinding.shapeImageView.tag

                    if (tag == src || tag == null) {
                        mBinding.shapeImageView.setImageDrawable(resource)
                        loadCallback.invoke()
                    }
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    mBinding.animationView.visibility = View.VISIBLE
                    mBinding.animationView.setAnimation(R.raw.cp6)
                    mBinding.animationView.playAnimation()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Resizes the container and starts the same looping placeholder animation as onLoadStarted,
     * without starting any image request.
     */
    fun showLoadingAnimation(src: Any, width: Int, height: Int) {
        mBinding.relativeLayout.layoutParams.let {
            it.width = width
            it.height = height
        }
        mBinding.animationView.visibility = View.VISIBLE
        mBinding.animationView.setAnimation(R.raw.cp6)
        mBinding.animationView.playAnimation()
    }

    //圆形圆角效果
    fun setRoundCorners(radius: Float): LoadImageView {
        mBinding.shapeImageView.setShapeAppearanceModel(
            // 0: 圆角类型，radius: 圆角半径
            ShapeAppearanceModel().toBuilder().setAllCorners(0, radius).build()
        )
        setRoundRectShape(radius)
        return this
    }

}
