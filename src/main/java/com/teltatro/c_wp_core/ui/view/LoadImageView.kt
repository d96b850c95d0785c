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
import oO00o0O0.oOO0000O.o0O0O00.oOo0oooO.o00OOoo.oooooo0O
import oO00o0O0.oOO0000O.o0O0O00.oOo0oooO.oo0O0o.oOooOooO
import oO00o0O0.oOO0000O.o0O0O00.oo000ooO_2
import oO00o0O0.ooOO00o0.o0O0O00.oOooOooO.o000O0o.o0OOo00o

/**
 *Describe:加载图片的View，包含不同的形状，动画
 */
class LoadImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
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

    private fun setRoundRectShape(radius: Float) {
        val rectDrawable = GradientDrawable()
        rectDrawable.shape = GradientDrawable.RECTANGLE
        rectDrawable.cornerRadius = radius
        rectDrawable.setColor(Color.parseColor("#EDEDED"))

        mBinding.loadLottie.background = rectDrawable
    }

    fun loadImage(src: Any, width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.MATCH_PARENT) {
        mBinding.loadLottie.cancelAnimation()

        mBinding.relativeLayout.layoutParams.let {
            it.width = width
            it.height = height
        }

        mBinding.shapeImageView.tag = src
        oo000ooO_2.oooOOooO(this@LoadImageView)
            .oooOOOo0(src).oO00oOO(0.80f)
            .o0OOO0o(object : oooooo0O<Drawable>() {
                override fun o000000o(resource: Drawable, transition: oOooOooO<in Drawable>?) {
                    mBinding.loadLottie.cancelAnimation()
                    mBinding.loadLottie.visibility = View.GONE
                    val tag = mBinding.shapeImageView.tag

                    if (tag == src || tag == null) {
                        mBinding.shapeImageView.setImageDrawable(resource)
                        loadCallback.invoke()
                    }
                }

                override fun oOooOooO(placeholder: Drawable?) {
                    super.oOooOooO(placeholder)
                    mBinding.loadLottie.visibility = View.VISIBLE
                    mBinding.loadLottie.setAnimation(R.raw.cp6)
                    mBinding.loadLottie.playAnimation()
                }

                override fun oo000ooO(placeholder: Drawable?) {
                }
            })
    }

    fun showLoadingAnimation(src: Any, width: Int, height: Int) {
        mBinding.relativeLayout.layoutParams.let {
            it.width = width
            it.height = height
        }
        mBinding.loadLottie.visibility = View.VISIBLE
        mBinding.loadLottie.setAnimation(R.raw.cp6)
        mBinding.loadLottie.playAnimation()
    }

    //圆形圆角效果
    fun setRoundCorners(radius: Float): LoadImageView {
        mBinding.shapeImageView.setShapeAppearanceModel(
            // 0: 圆角类型，radius: 圆角半径
            o0OOo00o().oOo0oooO().oOOOoooo(0, radius).oo0O0o()
        )
        setRoundRectShape(radius)
        return this
    }

}
