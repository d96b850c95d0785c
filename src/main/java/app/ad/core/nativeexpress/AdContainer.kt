/*
 * Builds the view that shows a native ad's creative and reports bidding results to the ad SDK.
 * createAdView picks between a full-size MediaView and a single ImageView from the ad's pattern
 * type. It binds the ad data to that view either at once or after the view's first layout pass.
 * The two notice methods log the call, pass price and reason to the optional IBidding object, and
 * return true in every case. The object keeps no mutable state, so its methods may be called in
 * any order.
 */
package app.ad.core.nativeexpress

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.ad.core.report.event.EventKey
import app.runtime.AppContext
import app.codec2.decryptString
import app.platform.log.AdLogger
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.pi.IBidding
import com.qq.e.comm.util.AdError
import com.tk.pws.StringDecoder

object AdContainer {
    private val logTag = decryptString(byteArrayOf(), 94)

    /**
     * Returns a view with no parent, and the caller must add it to a window's hierarchy because
     * the ad data is bound only once the view has been laid out. Pattern type 2 takes the
     * MediaView branch and every other value takes the ImageView branch, so a pattern type of 3
     * yields one ImageView.
     */
    @Suppress("DEPRECATION")
    fun createAdView(data: NativeUnifiedADData): View = if (data.getAdPatternType() == 2) {
        // 视频广告使用MediaView展示
        val mv = MediaView(AppContext.getContext())
        mv.apply {
            // -1 is MATCH_PARENT, so the media view fills the container it is added to in both
            // directions.
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            setBackgroundColor(0xFF000000.toInt())
        }
        // Both binding paths below share this one option object; playback starts muted, and the
        // auto-play policy value goes to the SDK unchanged.
        val wantedVideoOption = VideoOption.Builder()
            .setAutoPlayPolicy(0)
            .setAutoPlayMuted(true)
            .build()
        // A view created a few lines above normally has had no layout pass yet, so immediate
        // binding happens only if one already took place; otherwise binding waits for the layout
        // listener below.
        if (ViewCompat.isLaidOut(mv) && !mv.isLayoutRequested) {
            // Every callback only writes a log entry under KEY_LEVEL_AD_EXPOSED and does not
            // affect playback; the deferred branch repeats the same callbacks, so an edit here
            // must also be made there.
            data.bindMediaView(mv, wantedVideoOption, object : NativeADMediaListener {
                override fun onVideoInit() {
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, StringDecoder.decode(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 254))
                }

                override fun onVideoLoading() {
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 78), StringDecoder.decode(byteArrayOf(), 36))
                }

                override fun onVideoReady() {
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 196), StringDecoder.decode(byteArrayOf(), 244))
                }

                override fun onVideoLoaded(i: Int) {
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, StringDecoder.decode(byteArrayOf(), 229), decryptString(byteArrayOf(), 32))
                }

                override fun onVideoStart() {
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 173), decryptString(byteArrayOf(), 30))
                }

                override fun onVideoPause() {
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, StringDecoder.decode(byteArrayOf(), 106), decryptString(byteArrayOf(), 85))
                }

                override fun onVideoResume() {
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 113), StringDecoder.decode(byteArrayOf(), 202))
                }

                override fun onVideoError(adError: AdError?) {
                    // A null error is logged as code 0 with an empty message instead of throwing.
                    val code = adError?.errorCode ?: 0
                    val msg = adError?.errorMsg ?: ""
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 37) + code + decryptString(byteArrayOf(), 180) + msg)
                }

                override fun onVideoCompleted() {
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 236), StringDecoder.decode(byteArrayOf(), 179))
                }

                override fun onVideoStop() {
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, StringDecoder.decode(byteArrayOf(), 201), StringDecoder.decode(byteArrayOf(), 76))
                }

                override fun onVideoClicked() {
                    AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, StringDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 37))
                }
            })
        } else {
            // Fires on the media view's first layout, which can only happen after the caller
            // attaches it to a window.
            mv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removing the listener before binding makes the bind run once; without it
                    // every later relayout, such as a size change, would bind the media view
                    // again.
                    v.removeOnLayoutChangeListener(this)
                    data.bindMediaView(mv, wantedVideoOption, object : NativeADMediaListener {
                        override fun onVideoInit() {
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, StringDecoder.decode(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 254))
                        }

                        override fun onVideoLoading() {
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 78), StringDecoder.decode(byteArrayOf(), 36))
                        }

                        override fun onVideoReady() {
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 196), StringDecoder.decode(byteArrayOf(), 244))
                        }

                        override fun onVideoLoaded(i: Int) {
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, StringDecoder.decode(byteArrayOf(), 229), decryptString(byteArrayOf(), 32))
                        }

                        override fun onVideoStart() {
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 173), decryptString(byteArrayOf(), 30))
                        }

                        override fun onVideoPause() {
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, StringDecoder.decode(byteArrayOf(), 106), decryptString(byteArrayOf(), 85))
                        }

                        override fun onVideoResume() {
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 113), StringDecoder.decode(byteArrayOf(), 202))
                        }

                        override fun onVideoError(adError: AdError?) {
                            val code = adError?.errorCode ?: 0
                            val msg = adError?.errorMsg ?: ""
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 37) + code + decryptString(byteArrayOf(), 180) + msg)
                        }

                        override fun onVideoCompleted() {
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, decryptString(byteArrayOf(), 236), StringDecoder.decode(byteArrayOf(), 179))
                        }

                        override fun onVideoStop() {
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, StringDecoder.decode(byteArrayOf(), 201), StringDecoder.decode(byteArrayOf(), 76))
                        }

                        override fun onVideoClicked() {
                            AdLogger.log(EventKey.KEY_LEVEL_AD_EXPOSED, StringDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 37))
                        }
                    })
                }
            })
        }

        // In the deferred case the view is returned before any binding, so its content is filled
        // in later, after layout.
        mv
    } else {
        // 单图、组图使用ImageView展示
        val imgList = arrayListOf(ImageView(AppContext.getContext()).apply {
            // Only one ImageView is created, even for group-image ads, so bindImageViews always
            // receives a list of size one.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })

        // The layout check and the listener both use the first and only image view in the list.
        imgList[0].also {
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                // The second argument is a mipmap resource id handed to the SDK together with the
                // views.
                data.bindImageViews(imgList, com.ginkgo.android.R.mipmap.leq)
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // As with the media view, the listener removes itself so the images are
                        // bound a single time.
                        v.removeOnLayoutChangeListener(this)
                        data.bindImageViews(imgList, com.ginkgo.android.R.mipmap.leq)
                    }
                })
            }
        }
    }

    /**
     * Logs the price, then forwards it to the bidding object; a null bidding skips the
     * notification, yet true is still returned, so the result does not show whether anything was
     * sent.
     */
    fun sendWinNotice(bidding: IBidding?, winPrice: Int): Boolean {
        AdLogger.log(
            EventKey.KEY_LEVEL_AD_EXPOSED,
            decryptString(byteArrayOf(), 237),
            StringDecoder.decode(byteArrayOf(), 216) + winPrice
        )
        bidding?.sendWinNotification(winPrice)
        return true
    }

    /**
     * Logs price, reason and adnId, then sends the mapped reason with the price and adnId
     * unchanged.
     */
    fun sendLossNotice(bidding: IBidding?, winPrice: Int, reason: Int, adnId: String): Boolean {
        AdLogger.log(
            EventKey.KEY_LEVEL_AD_EXPOSED,
            decryptString(byteArrayOf(), 50),
            StringDecoder.decode(byteArrayOf(), 42) + winPrice +
                StringDecoder.decode(byteArrayOf(), 59) + reason +
                decryptString(byteArrayOf(), 105) + adnId
        )
        // reason 99 maps to 10001, everything else to 1
        val gdtReason = when (reason) {
            // The 1, 2 branch gives the same value as else, so only 99 changes the outcome; reason
            // 99 with price 500 sends 500, 10001 and the given adnId.
            1, 2 -> 1
            99 -> 10001
            else -> 1
        }
        // A null bidding sends nothing, but the method still returns true.
        bidding?.sendLossNotification(winPrice, gdtReason, adnId)
        return true
    }
}
