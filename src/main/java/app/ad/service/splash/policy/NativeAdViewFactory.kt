/*
 * Builds the view shown for a feed ad. A video ad gets a black, full-size FrameLayout that holds
 * the ad's own view and is resized after layout to the ad's aspect ratio. Any other ad gets a
 * full-size, stretched ImageView. That image loads from the main image, then the icon, or else
 * from a bundled placeholder.
 */
package app.ad.service.splash.policy

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.timer.ViewUtils
import app.image.DefaultImageLoader
import app.ad.service.logging.device.AdLogger
import app.runtime.AppContext
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

object NativeAdViewFactory {
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 248)

    fun createAdView(ad: TTFeedAd): View {
        // Image mode 5 is a video ad
        return if (ad.imageMode == 5) {
            FrameLayout(AppContext.getContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.BLACK)

                val videoView = ad.adView

                // Posted so it runs after layout, once the container's width is known; the width
                // is still zero at creation.
                post { fitVideoLayout(this, ad) }

                // A view that already has a parent can't be added to a second one, so it is added
                // only when detached.
                if (videoView.parent == null) {
                    removeAllViews()
                    addView(videoView)
                }

                // Attaches a listener that does nothing on any playback event.
                ad.setVideoAdListener(EmptyVideoAdListener())
            }
        } else {
            ImageView(AppContext.getContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = android.widget.ImageView.ScaleType.FIT_XY
                val mainImage = ad.imageList[0]
                val icon = ad.icon
                // The main image wins, then the icon; the empty string means neither is valid and
                // selects the bundled placeholder below.
                val realImageUrl = when {
                    mainImage.isValid -> mainImage.imageUrl
                    icon.isValid -> icon.imageUrl
                    else -> ""
                }
                AdLogger.log(StringDecoder.decode(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 67) + realImageUrl)

                if (realImageUrl.isNotEmpty()) {
                    DefaultImageLoader.instance.loadImageWithDefaults(this, realImageUrl)
                } else {
                    DefaultImageLoader.instance.loadImageWithDefaults(this, R.mipmap.leq)
                }
            }
        }
    }

    // Keeps the container's width and scales its height to the ad's aspect ratio
    private fun fitVideoLayout(layout: FrameLayout, ad: TTFeedAd) {
        val viewWidth = layout.width
        // Height is the width divided by the ad's width-to-height ratio. For example, width 1080
        // with a 1280x720 ad gives 1080 / 1.777… = 607.5, truncated to 607.
        val viewHeight = (viewWidth / (ad.adViewWidth.toDouble() / ad.adViewHeight)).toInt()
        ViewUtils.setViewSize(layout, viewWidth, viewHeight)
    }
}
