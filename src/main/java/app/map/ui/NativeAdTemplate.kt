/*
 * Supplies a native-ad renderer with its views. getRoot inflates the ad layout and keeps the
 * binding, and each getter then hands back one child view of that binding.
 */
package app.map.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.page.controller.CardItem
import app.view.binding.AdBinding
import app.widget.view.NativeViewRenderer

class NativeAdTemplate : NativeViewRenderer() {
    /**
     * This is set only in getRoot, so any view getter called before getRoot throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AdBinding

    override fun getActionButtonView(): TextView? = binding.ctaText

    override fun getCloseView(): View? = binding.closeButton

    override fun getDescView(): TextView? = binding.subtitleText

    override fun getIconView(): ImageView? = binding.iconImage

    override fun getLogoView(): ImageView? = binding.cachedImage

    override fun getMediaContainer(): ViewGroup? = binding.adContainer

    override fun getRoot(
        context: Context,
        container: ViewGroup,
        card: CardItem,
    ): View {
        // The layout is inflated with attachToRoot false, so the caller decides when to add the
        // returned root to the container. The card argument is not used here.
        binding = AdBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun getTitleView(): TextView? = binding.titleText
}
