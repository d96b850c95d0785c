/*
 * Supplies the views of a plain native ad card, with no animation, to the NativeViewRenderer base.
 * getRoot inflates the binding into a detached root, and the getters then return that binding's
 * views, so getRoot has to be called first.
 */
package app.ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.binding.PlainBannerBinding
import app.page.controller.CardItem
import app.widget.view.NativeViewRenderer
import com.ginkgo.android.R

class PlainBannerLayout : NativeViewRenderer() {
    /**
     * This is assigned only in getRoot, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PlainBannerBinding

    override fun getLayoutId(): Int =
        R.layout.gss
    override fun getLogoView(): ImageView =
        binding.logoImage
    override fun getTitleView(): TextView =
        binding.titleText
    /**
     * The return type here is nullable, unlike the logo and title getters.
     */
    override fun getDescView(): TextView? =
        binding.descText
    override fun getActionButtonView(): TextView? =
        binding.actionButton
    override fun getCloseView(): View =
        binding.closeButton
    override fun getMediaContainer(): ViewGroup =
        binding.mediaContainer

    override fun getRoot(context: Context, nativeAdContainer: ViewGroup, cardItem: CardItem): View {
        // Because attachToParent is false, the caller adds the returned root to its parent.
        binding = PlainBannerBinding.inflate(LayoutInflater.from(context), nativeAdContainer, false)
        return binding.root
    }
}
