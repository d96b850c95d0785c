/*
 * Shows a native ad card with a looping animation. getRoot inflates the binding, starts the
 * animation repeating and returns a detached root view. The getters then hand the binding's views
 * to the NativeViewRenderer base. getRoot must run first, because every getter reads the lateinit
 * binding.
 */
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
    /**
     * This is assigned only in getRoot, so a getter called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LottieBannerBinding

    override fun getLayoutId(): Int =
        R.layout.p2r
    override fun getLogoView(): ImageView =
        binding.logoImage
    override fun getIconView(): ImageView =
        binding.iconImage
    override fun getTitleView(): TextView =
        binding.titleText
    override fun getDescView(): TextView =
        binding.descText
    override fun getCloseView(): View =
        binding.closeButton
    override fun getMediaContainer(): ViewGroup =
        binding.mediaContainer

    override fun getRoot(context: Context, nativeAdContainer: ViewGroup, cardItem: CardItem): View {
        // The last argument is false, so nativeAdContainer only supplies layout params, and the
        // caller attaches the returned root.
        binding = LottieBannerBinding.inflate(LayoutInflater.from(context), nativeAdContainer, false)
        binding.lottieView.apply {
            setAnimation(R.raw.qeg)
            // INFINITE makes the animation repeat until it is stopped instead of playing once.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }
}
