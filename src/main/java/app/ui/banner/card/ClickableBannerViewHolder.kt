/*
 * Builds the clickable image-and-text banner: getRoot inflates a DensityUtils binding, stores it
 * for the six view getters and wires its clickableView to forward clicks to clickListener. The
 * getters depend on getRoot having run first, as the binding is lateinit.
 */
package app.ui.banner.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.binding.DensityUtils
import app.page.controller.CardItem
import app.widget.view.NativeViewRenderer

/**
 * 可点击的图文广告 ViewHolder，点击事件交给 clickListener 处理
 */
class ClickableBannerViewHolder(var clickListener: View.OnClickListener?) : NativeViewRenderer() {

    private lateinit var binding: DensityUtils

    /**
     * 加载布局视图
     */
    override fun getRoot(context: Context, parent: ViewGroup, cardItem: CardItem): View {
        var layoutInflater = LayoutInflater.from(context)
        var binding = DensityUtils.inflate(layoutInflater, parent, false)
        this.binding = binding
        // The lambda reads clickListener at click time, so a listener assigned after inflation is
        // still used; while it is null, taps on clickableView do nothing.
        binding.clickableView.setOnClickListener { view -> clickListener?.onClick(view) }
        return binding.root
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun getLogoView(): ImageView? {
        return binding.logoView
    }

    override fun getTitleView(): TextView? {
        return binding.titleView
    }

    override fun getDescView(): TextView? {
        return binding.descView
    }

    override fun getActionButtonView(): TextView? {
        return binding.actionButton
    }

    override fun getCloseView(): View? {
        return binding.closeView
    }

}
