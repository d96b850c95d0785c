package ad.nativeexpress

import android.view.View
import android.widget.ImageView
import app.runtime.AppContext
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.pi.IBidding

/**
 * The GDT adapters' helper: bidding results go to the ad that bid (win and loss notices), and a
 * self-rendered ad gets the view that shows its material (a media view for video, else an image).
 */
class NativeAdViews private constructor() {

    /** Tells [ad] it lost at [price] for [reason] to the network [adnId]; false when there is no ad. */
    fun sendLossNotice(ad: IBidding?, price: Int, reason: Int, adnId: String): Boolean {
        if (ad == null) return false
        ad.sendLossNotification(price, reason, adnId)
        return true
    }

    /** Tells [ad] it won at [price]; false when there is no ad. */
    fun sendWinNotice(ad: IBidding?, price: Int): Boolean {
        if (ad == null) return false
        ad.sendWinNotification(price)
        return true
    }

    /** The view of [ad]'s material, bound to it. */
    fun createAdView(ad: NativeUnifiedADData): View {
        val context = AppContext.getContext()
        if (ad.adPatternType == PATTERN_VIDEO) {
            val mediaView = MediaView(context)
            ad.bindMediaView(mediaView, VideoOption.Builder().build(), null)
            return mediaView
        }
        val imageView = ImageView(context)
        ad.bindImageViews(listOf(imageView), 0)
        return imageView
    }

    companion object {
        /** GDT's pattern type of a video ad. */
        private const val PATTERN_VIDEO = 2

        @JvmField
        val Instance = NativeAdViews()
    }
}
