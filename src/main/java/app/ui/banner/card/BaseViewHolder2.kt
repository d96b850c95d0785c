/*
 * Provides the image-and-text banner layout: getRoot inflates an AssetListFragment binding and
 * stores it, after which the getters return its title, action button, media container, logo and
 * close views to NativeViewRenderer. Calling any getter before getRoot throws, because the binding
 * is lateinit.
 */
package app.ui.banner.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.binding.AssetListFragment
import app.page.controller.CardItem
import app.widget.view.NativeViewRenderer

/**
 * 图文广告 ViewHolder
 */
class BaseViewHolder2 : NativeViewRenderer() {
    private lateinit var binding: AssetListFragment
    override fun getRoot(context: Context, parent: ViewGroup, outlet: CardItem): View {
        var layoutInflater = LayoutInflater.from(context)
        // The false argument leaves the root unattached; parent only supplies layout parameters,
        // and whoever receives the returned root must add it to a container.
        var binding = AssetListFragment.inflate(layoutInflater, parent, false)
        this.binding = binding
        return binding.root
    }

    override fun getTitleView(): TextView? {
        return binding.titleView
    }

    override fun getActionButtonView(): TextView? {
        return binding.actionButton
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.mediaContainer
    }

    override fun getLogoView(): ImageView? {
        return binding.logoView
    }

    override fun getCloseView(): View? {
        return binding.closeView
    }

}
