/*
 * Wraps an SDK express interstitial ad in a SimpleAdContainer. requestLoad queues creation of the
 * ad on DefaultAdPolicy, using the ProxyActivity instance and the slot id. AdListener then turns
 * SDK callbacks into container events: a load records the eCPM level and attaches the container,
 * exposure calls onAdShow2, and failures call onAdError. requestShow and isReady act on the loaded
 * ad, and isAllowed and isRestricted report bidding results to it. release drops the ad reference.
 */
package ad.rewardvideo

import app.ads.core.SimpleAdContainer
import app.ad.context.ProxyActivity
import app.ad.host.AdHost
import app.ads.core.config.logging.AdLogger
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ad.service.policy.DefaultAdPolicy
import app.util.function.ValueMap
import app.codec2.decryptString
import app.common.logging.log
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.tk.pws.StringDecoder

class ExpressInterstitialAdapter(record: EventRecord) : SimpleAdContainer(record) {
    /**
     * One listener instance is shared by every ad object that requestLoad creates.
     */
    private val adListener = AdListener()

    /**
     * Stays null until onADLoaded receives a non-empty level string; for example, "3" is stored as
     * 3.
     */
    private var ecpmLevel: Int? = null

    /**
     * Assigned inside the block posted by requestLoad and cleared by release; while it is null,
     * show and the bidding calls do nothing and isReady returns false.
     */
    private var ad: ExpressInterstitialAd? = null

    private inner class AdListener : ExpressInterstitialListener {
        override fun onADLoaded() {
            AdLogger.log(decryptString(byteArrayOf(), 101), decryptString(byteArrayOf(), 192))
            val ecpmLevel: String? = ad?.getECPMLevel()
            AdLogger.log(
                StringDecoder.decode(byteArrayOf(), 203),
                StringDecoder.decode(byteArrayOf(), 64) + ecpmLevel
            )
            // A null or empty level leaves the earlier value in place, so getMediaType stays -1
            // until some load reports a level.
            if (ecpmLevel?.isNotEmpty() == true) {
                this@ExpressInterstitialAdapter.ecpmLevel = ecpmLevel.toInt()
            }
            // Runs after the level is stored, so the level is already set when the container is
            // attached.
            attach(this@ExpressInterstitialAdapter)
        }

        override fun onADExposureFailed() {
            AdLogger.log(
                StringDecoder.decode(byteArrayOf(), 139),
                decryptString(byteArrayOf(), 115)
            )
            // The SDK gives no code for a failed exposure, so -1 is passed.
            onAdError(-1, decryptString(byteArrayOf(), 9))
        }

        override fun onADExposed() {
            AdLogger.log(decryptString(byteArrayOf(), 85), decryptString(byteArrayOf(), 3))
            onAdShow2()
        }

        override fun onAdClick() {
            AdLogger.log(decryptString(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 95))
            this@ExpressInterstitialAdapter.onAdClick()
        }

        override fun onAdClose() {
            AdLogger.log(StringDecoder.decode(byteArrayOf(), 85), decryptString(byteArrayOf(), 241))
            this@ExpressInterstitialAdapter.onAdClose()
        }

        override fun onAdFailed(code: Int, msg: String?) {
            AdLogger.log(decryptString(byteArrayOf(), 0), decryptString(byteArrayOf(), 63))
            // A null message becomes an empty string so that onAdError always gets text.
            onAdError(code, msg ?: "")
        }

        override fun onNoAd(code: Int, msg: String?) {
            AdLogger.log(StringDecoder.decode(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 87))
            onAdError(code, msg ?: "")
        }

        /**
         * The cache, landing-page and video-download callbacks are only logged and change no
         * state.
         */
        override fun onAdCacheSuccess() {
            AdLogger.log(StringDecoder.decode(byteArrayOf(), 220), StringDecoder.decode(byteArrayOf(), 48))
        }

        override fun onAdCacheFailed() {
            AdLogger.log(StringDecoder.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 239))
        }

        override fun onLpClosed() {
            AdLogger.log(decryptString(byteArrayOf(), 221), decryptString(byteArrayOf(), 42))
        }

        override fun onVideoDownloadSuccess() {
            AdLogger.log(StringDecoder.decode(byteArrayOf(), 228), decryptString(byteArrayOf(), 222))
        }

        override fun onVideoDownloadFailed() {
            AdLogger.log(decryptString(byteArrayOf(), 162), StringDecoder.decode(byteArrayOf(), 233))
        }
    }

    override fun release() {
        super.release()
        ad = null
    }

    override fun requestLoad(posId: String, formatter: ValueMap?): Boolean {
        // The body runs later through the policy's post, so the returned true means only that the
        // request was queued, not that the ad loaded.
        DefaultAdPolicy.INSTANCE.post {
            AdLogger.log(StringDecoder.decode(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 36))
            val activity = ProxyActivity.getInstance()
            // Each load replaces any earlier ad reference held here.
            ad = ExpressInterstitialAd(activity, posId)
            ad?.setLoadListener(adListener)
            ad?.load()
        }
        return true
    }

    override fun requestShow(request: RequestBuilder, formatter: ValueMap?, host: AdHost): Boolean {
        AdLogger.log(
            StringDecoder.decode(byteArrayOf(), 173),
            (StringDecoder.decode(byteArrayOf(), 74))
        )
        // If no ad is loaded or it was released, nothing is shown, yet true is still returned.
        ad?.show()
        return true
    }

    // eCPM level reported by the SDK, -1 while none is known
    override fun getMediaType(): Int {
        return if ( ecpmLevel != null ) ecpmLevel!! else -1
    }

    override fun isReady(): Boolean
        {
            // A missing ad counts as not ready.
            return ad?.isReady
                ?: false
        }

    override fun isAllowed(adPrice: Int, winAdPrice: Int, unitId: String): Boolean {
        var allowed = false
        // When adInfo is disabled, this returns false and reports nothing; otherwise it passes
        // adPrice as text to biddingFail.
        if (adInfo.isEnabled) {
            allowed = true
            ad?.biddingFail(adPrice.toString())
        }
        return allowed
    }

    override fun isRestricted(winAdPrice: Int): Boolean {
        var restricted = false
        // When adInfo is enabled, this passes winAdPrice as text to biddingSuccess and returns
        // true.
        if (adInfo.isEnabled) {
            restricted = true
            ad?.biddingSuccess(winAdPrice.toString())
        }
        return restricted
    }

    companion object {
        /**
         * JvmField exposes tag to Java as a plain static field rather than through a getter.
         */
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 29)
    }
}
