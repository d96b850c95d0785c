/*
 * Supplies the icon banner layout: getRoot inflates a BrightnessHelper binding and keeps it, and
 * the getters return its title, action button, description, close and icon views to
 * NativeViewRenderer. Unlike the other banner holders here, it exposes no media container or logo
 * view.
 */
package app.ui.banner.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.binding.BrightnessHelper
import app.page.controller.CardItem
import app.widget.view.NativeViewRenderer

/**
 * 图标广告 ViewHolder
 */
class IconBannerViewHolder : NativeViewRenderer() {

    /**
     * Assigned only in getRoot; calling any getter before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BrightnessHelper

    /**
     * 加载布局视图
     */
    override fun getRoot(context: Context, parent: ViewGroup, cardItem: CardItem): View {
        var layoutInflater = LayoutInflater.from(context)
        var binding = BrightnessHelper.inflate(layoutInflater, parent, false)
        this.binding = binding
        return binding.root
    }


    /**
     * 获取标题容器
     */
    override fun getTitleView(): TextView? {
        return binding.titleView
    }

    /**
     * 获取行动指令
     */
    override fun getActionButtonView(): TextView? {
        return binding.actionButton
    }

    /**
     * 获取广告语
     */
    override fun getDescView(): TextView? {
        return binding.descView
    }

    override fun getCloseView(): View? {
        return binding.closeView
    }

    /**
     * 获取图标
     */
    override fun getIconView(): ImageView? {
        return binding.iconView
    }
}
