/*
 * Supplies the image banner layout to NativeViewRenderer: getRoot inflates an ActivityTracker
 * binding and keeps it, and the three getters then hand out its media container, logo and close
 * views. getRoot must run before any getter, since reading the lateinit binding earlier throws
 * UninitializedPropertyAccessException.
 */
package app.ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.databinding.binding.ActivityTracker
import app.page.controller.CardItem
import app.widget.view.NativeViewRenderer
import com.ginkgo.android.R

/**
 * 图片广告 ViewHolder
 */
class BannerViewHolder : NativeViewRenderer() {

    /**
     * Set only by getRoot; a second getRoot call replaces it, so the getters then return views
     * from the newest layout.
     */
    private lateinit var binding: ActivityTracker

    /**
     * 返回使用的布局 ID
     */
    override fun getLayoutId(): Int {
        return R.layout.blj
    }

    /**
     * 加载布局视图
     */
    override fun getRoot(context: Context, parent: ViewGroup, cardItem: CardItem): View {
        var layoutInflater = LayoutInflater.from(context)
        var binding = ActivityTracker.inflate(layoutInflater, parent, false)
        this.binding = binding
        return binding.root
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
