/*
 * Builds the view that displays one native ad response. Video material gets a player view tied to
 * an activity, and any other material gets a full-size ImageView. The player is configured, given
 * the listener and the ad item, and then has its render call posted. The image path picks the
 * first non-empty URL among the main image, the first multi-picture URL and the icon, logs each
 * candidate, and loads that URL or a bundled placeholder. The listener only logs playback events.
 */
package app.ad.service.policy

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ad.context.ProxyActivity
import app.codec2.decryptString
import app.device.AdLogger
import app.error.ActivityTracker
import app.image.DefaultImageLoader
import app.log3.log
import app.runtime.AppContext
import com.baidu.mobads.sdk.api.INativeVideoListener
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XNativeView
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * 原生广告视图工厂
 * 根据素材类型创建视频播放器或纯图片视图
 */
object NativeAdViewFactory {

    @JvmField
    val TAG = StringDecoder.decode(
        byteArrayOf(),
        171
    )

    /**
     * Each call builds a new view that fills its parent; the caller must attach it to a container.
     */
    fun createView(response: NativeResponse): View {
        val adLogger = AdLogger

        adLogger.log(
            decryptString(byteArrayOf(), 79),
            StringDecoder.decode(byteArrayOf(), 30) + response.getMaterialType()
        )

        if (response.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            // If the tracker has no current activity, ProxyActivity is used instead, so the player
            // always gets an activity rather than the application context that the image path
            // uses.
            val currentActivity =
                ActivityTracker.instance.currentActivity ?: ProxyActivity.getInstance()
            val videoView = XNativeView(currentActivity)

            videoView.setShowProgress(true)
            videoView.setProgressBarColor(Color.GRAY)
            videoView.setProgressBackgroundColor(Color.BLACK)
            videoView.setProgressHeightInDp(1)
            videoView.setLayoutParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            videoView.setBackgroundColor(Color.BLACK)

            // The listener and the ad item are both set before render is posted, so the posted
            // render finds them in place.
            videoView.setNativeVideoListener(VideoListener())
            videoView.setNativeItem(response)

            // 投递到视图的消息队列后再渲染
            videoView.post {
                renderVideo(videoView)
            }

            return videoView
        } else {
            // 使用原生 ImageView + DefaultImageLoader
            val imageView = ImageView(AppContext.getContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                // FIT_XY stretches the image to fill both dimensions and ignores its aspect ratio.
                scaleType = ImageView.ScaleType.FIT_XY
            }

            // 候选图片地址：主图、多图首张、图标，按顺序取第一个非空的
            val originalImageUrl = response.getImageUrl()

            val multiPicUrls = response.getMultiPicUrls()
            // The list is checked for null or empty before index 0 is read, so a missing or empty
            // list gives "" instead of an index error.
            val videoUrl: String = if (!multiPicUrls.isNullOrEmpty()) {
                response.getMultiPicUrls()[0]
            } else ""

            val iconUrl = response.getIconUrl()
            // Priority is main image, then first multi-picture URL, then icon. For example, a null
            // main image with a list ["a","b"] gives "a", and if all three are missing the result
            // is "".
            val imageUrl = if (!originalImageUrl.isNullOrEmpty()) {
                originalImageUrl
            } else if (videoUrl.isNotEmpty()) {
                videoUrl
            } else if (!iconUrl.isNullOrEmpty()) {
                iconUrl
            } else {
                ""
            }

            // String concatenation prints a null candidate as "null" in these logs instead of
            // failing.
            adLogger.log(
                decryptString(byteArrayOf(), 213),
                StringDecoder.decode(
                    byteArrayOf(),
                    154
                ) + originalImageUrl
            )

            adLogger.log(
                decryptString(byteArrayOf(), 241),
                StringDecoder.decode(
                    byteArrayOf(),
                    140
                ) + videoUrl
            )

            //小标图片
            adLogger.log(
                StringDecoder.decode(byteArrayOf(), 16),
                StringDecoder.decode(byteArrayOf(), 155) + iconUrl
            )

            adLogger.log(
                StringDecoder.decode(byteArrayOf(), 150),
                StringDecoder.decode(
                    byteArrayOf(),
                    104
                ) + imageUrl
            )

            // An empty URL falls back to the bundled mipmap placeholder, so the view is never left
            // without an image request.
            if (imageUrl.isNotEmpty()) {
                //图片加载组件
                DefaultImageLoader.instance.loadImageWithDefaults(
                    imageView,
                    imageUrl
                )
            } else {
                DefaultImageLoader.instance.loadImageWithDefaults(
                    imageView,
                    R.mipmap.leq
                )
            }

            return imageView
        }
    }

    /**
     * Called only from the runnable posted in createView, so it runs on the UI thread after
     * createView has returned the view.
     */
    private fun renderVideo(videoView: XNativeView) {
        videoView.render()
    }

    /**
     *短视频广告的生命周期
     */
    class VideoListener : INativeVideoListener {
        /**
         * Every callback in this listener only writes a log entry and does not control playback.
         */
        override fun onCompletion() {
            AdLogger.log(
                StringDecoder.decode(byteArrayOf(), 223),
                decryptString(byteArrayOf(), 110)
            )
        }

        override fun onError() {
            AdLogger.log(
                StringDecoder.decode(byteArrayOf(), 215),
                decryptString(byteArrayOf(), 147)
            )
        }

        override fun onPause() {
            AdLogger.log(
                StringDecoder.decode(byteArrayOf(), 8),
                decryptString(byteArrayOf(), 175)
            )
        }

        override fun onRenderingStart() {
            AdLogger.log(
                StringDecoder.decode(byteArrayOf(), 53),
                decryptString(byteArrayOf(), 47)
            )
        }

        override fun onResume() {
            AdLogger.log(
                StringDecoder.decode(byteArrayOf(), 10),
                StringDecoder.decode(byteArrayOf(), 95)
            )
        }
    }
}
