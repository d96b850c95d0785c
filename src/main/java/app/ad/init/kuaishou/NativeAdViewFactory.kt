/*
 * Turns a KsNativeAd into a View to show. A materialType of 1 gives a black, full-size FrameLayout
 * that wraps the SDK's video view, with the shared videoPlayListener logging playback events. Any
 * other value gives a full-size ImageView loaded through DefaultImageLoader. The image source
 * falls back from the first image, to the app icon, to a bundled mipmap.
 */
package app.ad.init.kuaishou

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.sdk.common.log.AdLogger
import app.image.DefaultImageLoader
import app.runtime.AppContext
import app.codec2.decryptString
import com.ginkgo.android.R
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsNativeAd
import com.tk.pws.StringDecoder

/**
 * 快手原生广告视图工厂
 */
object NativeAdViewFactory {

    @JvmField
    val logTag = decryptString(byteArrayOf(), 126)

    /**
     * 创建并配置广告的 View
     */
    fun createView(ad: KsNativeAd): View {
        val logger = AdLogger.instance
        
        return if (ad.materialType == 1) {
            // 视频素材：黑底容器中放入快手视频视图
            val container = FrameLayout(AppContext.getContext()).apply {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundColor(Color.BLACK)
            }
            // The listener is one shared object, so playback events from every ad reach the same
            // log lines with nothing telling the ads apart.
            ad.setVideoPlayListener(videoPlayListener)
            
            val videoView = ad.getVideoView(AppContext.getContext(), KsAdVideoPlayConfig.Builder()
                .videoAutoPlayType(3)
                .build())
            
            container.addView(videoView)
            container
        } else {
            // 图片素材：优先第一张图片，其次应用图标，都没有时显示默认图
            android.widget.ImageView(AppContext.getContext()).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // FIT_XY stretches the image to fill the view and does not keep its aspect ratio.
                scaleType = android.widget.ImageView.ScaleType.FIT_XY
                
                // An empty or null imageList leaves imgUrl empty; otherwise the first entry's
                // imageUrl is taken. Example: an empty first imageUrl with appIconUrl set makes
                // finalUrl the icon URL, and if both are empty or null, finalUrl stays empty.
                val imgUrl = if (ad.imageList.isNullOrEmpty()) "" else ad.imageList!![0].imageUrl
                val iconUrl = ad.appIconUrl
                val finalUrl = if (imgUrl.isNotEmpty()) imgUrl else if (!iconUrl.isNullOrEmpty()) iconUrl else ""
                
                // All three values are logged, so the chosen finalUrl can be checked against both
                // sources.
                logger.debug(decryptString(byteArrayOf(), 49), decryptString(byteArrayOf(), 77) + imgUrl)
                logger.debug(StringDecoder.decryptString(byteArrayOf(), 151), decryptString(byteArrayOf(), 26) + iconUrl)
                logger.debug(decryptString(byteArrayOf(), 166), StringDecoder.decryptString(byteArrayOf(), 105) + finalUrl)
                
                if (finalUrl.isNotEmpty()) {
                    DefaultImageLoader.ImageConfig.getInstance().loadImageWithConfig(this, finalUrl)
                } else {
                    // With no usable URL the bundled R.mipmap.leq drawable is loaded, so the view
                    // always gets a load request.
                    DefaultImageLoader.ImageConfig.getInstance().loadImageWithConfig(this, R.mipmap.leq)
                }
            }
        }
    }

    /**
     * The object's initializers run when it is first used, before createView can run, so this
     * field is already set even though it is declared after createView.
     */
    private val videoPlayListener = object : KsNativeAd.VideoPlayListener {
        override fun onVideoPlayStart() {
            AdLogger.instance.debug(decryptString(byteArrayOf(), 16), decryptString(byteArrayOf(), 9))
        }
        override fun onVideoPlayPause() {
            AdLogger.instance.debug(StringDecoder.decryptString(byteArrayOf(), 136), StringDecoder.decryptString(byteArrayOf(), 38))
        }
        override fun onVideoPlayResume() {
            AdLogger.instance.debug(decryptString(byteArrayOf(), 180), decryptString(byteArrayOf(), 168))
        }
        override fun onVideoPlayComplete() {
            AdLogger.instance.debug(decryptString(byteArrayOf(), 118), decryptString(byteArrayOf(), 95))
        }
        override fun onVideoPlayError(what: Int, extra: Int) {
            AdLogger.instance.error(decryptString(byteArrayOf(), 232), StringDecoder.decryptString(byteArrayOf(), 163) + what + decryptString(byteArrayOf(), 14) + extra)
        }
        override fun onVideoPlayReady() {
            AdLogger.instance.debug(StringDecoder.decryptString(byteArrayOf(), 161), StringDecoder.decryptString(byteArrayOf(), 152))
        }
    }
}
