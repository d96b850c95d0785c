/*
 * Loads and shows an interstitial ad through the SDK's UnifiedInterstitialAD and maps its
 * callbacks onto the AdContainerWrapper lifecycle. requestLoad posts loadAd to ServiceSingleton,
 * which builds the ad with listener3 and stores it in the ad field. The load is reported only when
 * the listener sees a successful render, and requestShow needs that stored ad plus the host's
 * activity. For bidding, getMediaType exposes the ad's eCPM, isRestricted sends a win notice and
 * isAllowed sends a loss notice. destroy releases the ad.
 */
package app.ads.request.nativeexpress

import ad.nativeexpress.NativeAdViews
import ad.nativeexpress.ServiceSingleton
import app.ad.context.DefaultActivity
import app.ads.request.config.device.AdLogger
import app.ad.host.AdHost
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ads.core.AdContainerWrapper
import app.error.ActivityTracker
import app.util.function.ValueMap
import app.codec2.decryptString
import app.log.util.log
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.tk.pws.StringDecoder

class AdTask(
    private val adConfig: EventRecord,
) : AdContainerWrapper(adConfig) {
    /**
     * Null until loadAd runs and again after destroy; isReady, getMediaType and requestShow all
     * read it.
     */
    private var ad: UnifiedInterstitialAD? = null

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 126)

        /**
         * 加载广告
         */
        private fun loadAd(posId: String, task: AdTask) {
            // Prefer the foreground activity and fall back to the default one, so activity is null
            // below only when both are null.
            var activity = ActivityTracker.instance.currentActivity
            if (activity === null) {
                activity = DefaultActivity.default
            }
            // The log label only records whether the fallback activity was used.
            val activityString =
                if (activity == DefaultActivity.default) StringDecoder.decode(byteArrayOf(), 85) else StringDecoder.decode(byteArrayOf(), 57)
            AdLogger.Instance.log(
                decryptString(byteArrayOf(), 72),
                decryptString(byteArrayOf(), 159) + posId + decryptString(byteArrayOf(), 86) + activityString + ")"
            )

            if (activity == null) {
                task.reportError(500304, StringDecoder.decode(byteArrayOf(), 17))
                return
            }
            // listener3 receives every result of this load, and the ad is stored on the task only
            // after loadAD is called.
            val ad = UnifiedInterstitialAD(activity, posId, task.listener3)
            ad.loadAD()
            task.ad = ad
        }
    }

    /**
     * 广告对象的回调
     */
    private val listener3: UnifiedInterstitialADListener = object : UnifiedInterstitialADListener {

        override fun onRenderFail() {
            AdLogger.Instance.log(decryptString(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 94))
            // A render failure always uses code -1, whether or not the ad was shown.
            this@AdTask.onAdError(-1, StringDecoder.decode(byteArrayOf(), 150))
        }

        override fun onRenderSuccess() {
            AdLogger.Instance.log(decryptString(byteArrayOf(), 105), decryptString(byteArrayOf(), 241))
            // Receiving the ad is not enough to count as loaded; only a successful render calls
            // reportLoaded.
            reportLoaded()
        }

        override fun onADReceive() {
            AdLogger.Instance.log(decryptString(byteArrayOf(), 162), decryptString(byteArrayOf(), 245))
        }

        override fun onVideoCached() {
            AdLogger.Instance.log(StringDecoder.decode(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 127))
        }

        override fun onADExposure() {
            AdLogger.Instance.log(decryptString(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 232))
            this@AdTask.onAdShow2()
        }

        override fun onADClicked() {
            AdLogger.Instance.log(decryptString(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 157))
            this@AdTask.onAdClick()
        }

        override fun onADLeftApplication() {
            AdLogger.Instance.log(StringDecoder.decode(byteArrayOf(), 89), StringDecoder.decode(byteArrayOf(), 116))
        }

        override fun onADOpened() {
            AdLogger.Instance.log(StringDecoder.decode(byteArrayOf(), 153), StringDecoder.decode(byteArrayOf(), 102))
        }

        override fun onADClosed() {
            AdLogger.Instance.log(decryptString(byteArrayOf(), 187), StringDecoder.decode(byteArrayOf(), 207))
            this@AdTask.onAdClose()
        }

        override fun onNoAD(error: AdError?) {
            // A null error is reported as code 0 with an empty message.
            val errorCode: Int = error?.errorCode ?: 0
            val errorMsg = error?.errorMsg ?: ""
            AdLogger.Instance.log(StringDecoder.decode(byteArrayOf(), 21), decryptString(byteArrayOf(), 48) + errorCode + StringDecoder.decode(byteArrayOf(), 248) + errorMsg)

            // Before display a no-ad result is a load failure; after display it goes to onAdError.
            if (!this@AdTask.isDisplayed()) {
                this@AdTask.reportError(errorCode, errorMsg)
            } else {
                this@AdTask.onAdError(errorCode, errorMsg)
            }
        }

    }

    override fun destroy() {
        // Clearing the field makes isReady false and makes a later requestShow fail with -1.
        super.destroy()
        ad?.destroy()
        ad = null
    }

    override fun isReady(): Boolean
        {
            // Comparing with true treats a missing ad as not ready.
            return ad?.isValid == true
        }

    override val adInfo: EventRecord
        get() {
            return adConfig
        }

    override fun isAllowed(lossPrice: Int, reason: Int, value: String): Boolean {
        return NativeAdViews.Instance.sendLossNotice(ad, lossPrice, reason, value)
    }

    override fun getMediaType(): Int
        {
            // Returns -1 when no ad has been loaded.
            return ad?.ecpm ?: -1
        }

    override fun isRestricted(price: Int): Boolean {
        // The win price goes to the ad directly and to NativeAdViews; only the second call's
        // result is returned.
        ad?.sendWinNotification(price)
        return NativeAdViews.Instance.sendWinNotice(ad, price)
    }

    override fun requestLoad(
        posId: String,
        params: ValueMap?,
    ): Boolean {
        // Returns true at once; success or failure arrives later through listener3.
        ServiceSingleton.post { loadAd(posId, this@AdTask) }
        return true
    }

    override fun requestShow(config: RequestBuilder, params: ValueMap?, adHost: AdHost): Boolean {
        AdLogger.Instance.log(StringDecoder.decode(byteArrayOf(), 88), StringDecoder.decode(byteArrayOf(), 8) + mediaType)
        val ad = ad
        if (ad == null) {
            onAdError(-1, decryptString(byteArrayOf(), 205))
            return false
        }

        // A missing host activity uses the same code, 500304, as a missing activity during load.
        val act = adHost.activity ?: run {
            onAdError(500304, decryptString(byteArrayOf(), 217))
            return false
        }
        ad.show(act)

        return true
    }
}
