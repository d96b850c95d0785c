/*
 * Inflates the ad card layout through a view binding and hands the base renderer its media, title,
 * description, icon, logo and close views. Call getRoot first: every getter returns null until it
 * has stored a binding, and each later call replaces that binding.
 */
package ad.card.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding4.AdCardBinding
import app.page.controller.CardItem
import app.widget.view.NativeViewRenderer

class AdCardRenderer : NativeViewRenderer() {

    private var binding: AdCardBinding? = null

    override fun getRoot(context: Context, parent: ViewGroup, item: CardItem): View {
        // Passing false keeps the inflated root out of the parent, which only supplies layout
        // params.
        val b = AdCardBinding.inflate(LayoutInflater.from(context), parent, false)
        binding = b
        return b.root
    }

    override fun getMediaContainer(): ViewGroup? = binding?.mediaContainer

    override fun getTitleView(): TextView? = binding?.titleView

    override fun getDescView(): TextView? = binding?.descView

    override fun getIconView(): ImageView? = binding?.iconView

    override fun getLogoView(): ImageView? = binding?.logoView

    override fun getCloseView(): View? = binding?.closeView
}
