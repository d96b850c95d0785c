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
    private lateinit var binding: PlainBannerBinding

    override val layoutId: Int
        get() = R.layout.gss
    override val logoView: ImageView
        get() = binding.logoImage
    override val titleView: TextView
        get() = binding.titleText
    override val descView: TextView?
        get() = binding.descText
    override val actionButtonView: TextView?
        get() = binding.actionButton
    override val closeView: View
        get() = binding.closeButton
    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    override fun getRoot(context: Context, nativeAdContainer: ViewGroup, cardItem: CardItem): View {
        binding = PlainBannerBinding.inflate(LayoutInflater.from(context), nativeAdContainer, false)
        return binding.root
    }
}
