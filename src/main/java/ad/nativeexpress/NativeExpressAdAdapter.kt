/*
 * Wraps the com.qq.e template-rendered native ad in the app's NativeAdContainer2 contract.
 * requestLoad posts loadAd onto ServiceSingleton, which builds a NativeExpressAD asking for one ad
 * at a fixed 320 by 180 size, and the SDK then answers through adListener. onADLoaded keeps the
 * first returned view in adView and attaches the adapter. getNativeData must come after that: it
 * binds mediaListener, renders the view and wraps it in a ViewRequest. isReady, getMediaType and
 * the notice methods all read the shared adView, which release destroys and clears.
 */
package ad.nativeexpress

import app.ads.core.NativeAdContainer2
import app.ads.request.config.slot.ApiException
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ads.request.config.slot.ViewRequest
import app.codec2.decryptString
import app.device.AdLogger
import app.log3.i
import app.runtime.AppContext
import app.runtime.DisplayUtils
import app.util.function.ValueMap
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import com.tk.pws.StringDecoder

/**
 * 模板渲染原生广告（NativeExpressAD）的适配器。
 */
class NativeExpressAdAdapter(private val adConfig: EventRecord) : NativeAdContainer2(adConfig) {
    /**
     * Always returns the record passed to the constructor.
     */
    override val adInfo: EventRecord get() = adConfig

    companion object {
        @JvmField
        val logTag2 = decryptString(byteArrayOf(), 235)

        /** 加载新的广告 */
        private fun loadAd(posId: String, adapter: NativeExpressAdAdapter) {
            AdLogger.i(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 243) + posId)
            // The size comes from the adapter's width and height getters, which are fixed at 320
            // and 180.
            val adSize = ADSize(adapter.width, adapter.height)
            val nativeExpressAD = NativeExpressAD(AppContext.getContext(), adSize, posId, adapter.adListener)
            // Video ads autoplay only on Wi-Fi and start muted.
            nativeExpressAD.setVideoOption(VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build())
            // Asks for exactly one ad, so onADLoaded needs to look only at the first view.
            nativeExpressAD.loadAD(1)
            // Keeping the NativeExpressAD reference holds the loader for as long as the adapter
            // lives; release drops it.
            adapter.nativeExpressAd = nativeExpressAD
        }
    }

    private var nativeExpressAd: NativeExpressAD? = null
    private var adView: NativeExpressADView? = null
    private val width: Int
        get() = 320
    private val height: Int
        get() = 180

    private val adListener = object : NativeExpressAD.NativeExpressADListener {
        override fun onADClicked(p0: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 120), decryptString(byteArrayOf(), 195))
            //提供外部点击广告展现点击事件
            onAdClick()
        }

        override fun onADClosed(p0: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 207))
            onAdClose()
        }

        override fun onADExposure(p0: NativeExpressADView?) {
            AdLogger.i(StringDecoder.decode(byteArrayOf(), 94), decryptString(byteArrayOf(), 140))
            onAdShow2()
        }

        override fun onADLeftApplication(p0: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 225), decryptString(byteArrayOf(), 149))
        }

        override fun onADLoaded(p0: List<NativeExpressADView>?) {
            AdLogger.i(decryptString(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 246) + p0?.size)
            // Any views after the first are ignored; a null or empty list leaves adView null.
            adView = p0?.firstOrNull()
            if (adView != null) {
                attach(this@NativeExpressAdAdapter)
            } else {
                // A successful callback without a view is still reported as a load failure, with
                // code -1.
                reportError(
                    errorCode = -1, errorMsg = decryptString(byteArrayOf(), 192)
                )
            }
        }

        override fun onNoAD(error: AdError?) {
            // A null error is reported as code 0 with an empty message.
            val errorCode = error?.errorCode ?: 0
            val errorMsg = error?.errorMsg ?: ""
            AdLogger.i(
                StringDecoder.decode(byteArrayOf(), 108),
                StringDecoder.decode(byteArrayOf(), 125) + errorCode + StringDecoder.decode(byteArrayOf(), 96) + errorMsg
            )
            // Before the ad is shown the failure counts as a load error; once it is displayed, it
            // goes to onAdError instead.
            if (!isDisplayed()) {
                reportError(errorCode, errorMsg)
            } else {
                onAdError(errorCode, errorMsg)
            }
        }

        override fun onRenderFail(p0: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 22), decryptString(byteArrayOf(), 138))
            // Render failures always go to onAdError with code -1, whatever the display state.
            onAdError(
                errorCode = -1, errorMsg = decryptString(byteArrayOf(), 155)
            )
        }

        override fun onRenderSuccess(p0: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 48))
        }
    }

    // 视频播放状态回调
    private val mediaListener = MediaListener()

    /**
     * False before any load, after release, or when the SDK says the view is no longer valid.
     */
    override fun isReady(): Boolean = adView?.isValid == true

    /**
     * Delegates to NativeAdViews.Instance.sendLossNotice with the current view, which may be null.
     */
    override fun isAllowed(category: Int, level: Int, ipAddr: String): Boolean =
        NativeAdViews.Instance.sendLossNotice(adView, category, level, ipAddr)

    /**
     * Returns the bound data's ecpm, or -1 when there is no view or no bound data.
     */
    override fun getMediaType(): Int = adView?.boundData?.ecpm ?: -1

    override fun isRestricted(type: Int): Boolean =
        NativeAdViews.Instance.sendWinNotice(adView, type)

    override fun requestLoad(posId: String, options: ValueMap?): Boolean {
        // Loading runs asynchronously, so true means only that the request was queued; the outcome
        // arrives through adListener.
        ServiceSingleton.post { loadAd(posId, this) }
        return true
    }

    @Throws(ApiException::class)
    override fun getNativeData(requestBuilder: RequestBuilder): ViewRequest {
        // Both checks throw ApiException 500300 when no view has loaded yet or the view has no
        // bound data.
        val adView = adView ?: throw ApiException(500300, decryptString(byteArrayOf(), 103))
        adView.boundData ?: throw ApiException(500300, StringDecoder.decode(byteArrayOf(), 78))
        // The media listener is set before render so that video callbacks from the first render
        // are logged.
        adView.setMediaListener(mediaListener)
        adView.render()
        val ret = ViewRequest(0, "", "", adView, 4, null, "", "")
        return ret.also {
            with(DisplayUtils) {
                // The result's position and retryCount are converted with dpToPx after
                // construction.
                it.position = dpToPx(it.position.toFloat())
                it.retryCount = dpToPx(it.retryCount.toFloat())
            }
        }
    }

    override fun release() {
        // The base release runs first; then the view is destroyed and both references are cleared,
        // so isReady becomes false and getNativeData throws until a new load finishes.
        super.release()
        adView?.destroy()
        adView = null
        nativeExpressAd = null
    }

    /**
     * 视频回调监听类，各回调仅记录日志
     */
    class MediaListener : NativeExpressMediaListener {

        override fun onVideoLoading(p0: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 94), decryptString(byteArrayOf(), 212))
        }

        override fun onVideoReady(p0: NativeExpressADView?, p1: Long) {
            AdLogger.i(StringDecoder.decode(byteArrayOf(), 43), decryptString(byteArrayOf(), 72))
        }

        override fun onVideoStart(p0: NativeExpressADView?) {
            AdLogger.i(StringDecoder.decode(byteArrayOf(), 150), decryptString(byteArrayOf(), 87))
        }

        override fun onVideoPause(p0: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 70), decryptString(byteArrayOf(), 98))
        }

        override fun onVideoCached(adView: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 220))
        }

        override fun onVideoError(p0: NativeExpressADView?, error: AdError?) {
            AdLogger.i(decryptString(byteArrayOf(), 255), StringDecoder.decode(byteArrayOf(), 186))
        }

        override fun onVideoPageOpen(p0: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 95), decryptString(byteArrayOf(), 240))
        }

        override fun onVideoPageClose(p0: NativeExpressADView?) {
            AdLogger.i(StringDecoder.decode(byteArrayOf(), 23), decryptString(byteArrayOf(), 109))
        }

        override fun onVideoComplete(p0: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 239), StringDecoder.decode(byteArrayOf(), 191))
        }

        override fun onVideoInit(p0: NativeExpressADView?) {
            AdLogger.i(decryptString(byteArrayOf(), 39), StringDecoder.decode(byteArrayOf(), 114))
        }
    }
}
