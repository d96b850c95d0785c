package app.ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding.binding.LottieBannerBinding
import app.page.controller.CardItem
import app.widget.view.NativeViewRenderer
import com.airbnb.lottie.LottieDrawable
import com.ginkgo.android.R

class LottieBannerLayout : NativeViewRenderer() {
    private lateinit var binding: LottieBannerBinding

    override val layoutId: Int
        get() = R.layout.p2r
    override val logoView: ImageView
        get() = binding.logoImage
    override val iconView: ImageView
        get() = binding.iconImage
    override val titleView: TextView
        get() = binding.titleText
    override val descView: TextView
        get() = binding.descText
    override val closeView: View
        get() = binding.closeButton
    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    override fun getRoot(context: Context, nativeAdContainer: ViewGroup, cardItem: CardItem): View {
        binding = LottieBannerBinding.inflate(LayoutInflater.from(context), nativeAdContainer, false)
        binding.lottieView.apply {
            setAnimation(R.raw.qeg)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }
}
