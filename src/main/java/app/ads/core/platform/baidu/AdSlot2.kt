/*
 * Wraps a Baidu full-screen video ad as a SimpleAdContainer. requestLoad builds and loads the ad
 * inside a block posted through DefaultAdPolicy, and the listener later stores the ECPM level and
 * calls attach. requestShow then displays the loaded ad. Show, click, close and failure callbacks
 * are forwarded to the base container, while the other callbacks only log. The ad and ecpm fields
 * are the shared state: release clears ad, and show does nothing until a load has set it.
 */
package app.ads.core.platform.baidu

import app.ads.core.SimpleAdContainer
import app.ad.host.AdHost
import app.ads.core.config.log.AdLogger
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ad.service.policy.DefaultAdPolicy
import app.runtime.AppContext
import app.util.function.ValueMap
import app.codec2.decryptString
import app.log3.Logger
import com.baidu.mobads.sdk.api.FullScreenVideoAd
import com.tk.pws.StringDecoder

class AdSlot2(record: EventRecord) : SimpleAdContainer(record) {
    /**
     * Null until the posted block in requestLoad runs, and null again after release; isReady
     * reports whether it is set.
     */
    private var ad: FullScreenVideoAd? = null
    /**
     * Set only when onAdLoaded gets a non-empty level; while it is null, getMediaType returns -1.
     */
    private var ecpm: Int? = null
    private val adListener = object : FullScreenVideoAd.FullScreenVideoAdListener {
        override fun onAdShow() {
            Logger.log(AdLogger.INSTANCE, StringDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 203))
            this@AdSlot2.onAdShow2()
        }

        override fun onAdClick() {
            Logger.log(AdLogger.INSTANCE, decryptString(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 119))
            this@AdSlot2.onAdClick()
        }

        override fun onAdClose(process: Float) {
            Logger.log(AdLogger.INSTANCE, decryptString(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 214))
            this@AdSlot2.onAdClose()
        }

        override fun playCompletion() {
            Logger.log(AdLogger.INSTANCE, StringDecoder.decode(byteArrayOf(), 137), StringDecoder.decode(byteArrayOf(), 193))
        }

        override fun onAdLoaded() {
            Logger.log(AdLogger.INSTANCE, decryptString(byteArrayOf(), 177), StringDecoder.decode(byteArrayOf(), 39))
            val ecps = ad?.getECPMLevel()
            Logger.log(AdLogger.INSTANCE, StringDecoder.decode(byteArrayOf(), 224), decryptString(byteArrayOf(), 102) + ecps)
            // Only a non-empty level is parsed, so "350" sets ecpm to 350, while null or "" leaves
            // ecpm unchanged.
            if (!ecps.isNullOrEmpty()) {
                ecpm = ecps.toInt()
            }
            // Runs after ecpm is updated, so getMediaType already reflects this load when attach
            // is called.
            attach(this@AdSlot2)
        }

        override fun onAdFailed(msg: String?) {
            Logger.log(AdLogger.INSTANCE, StringDecoder.decode(byteArrayOf(), 156), decryptString(byteArrayOf(), 2))
            // A null SDK message is passed on as an empty string.
            this@AdSlot2.reportError(msg ?: "")
        }

        override fun onVideoDownloadSuccess() {
            Logger.log(AdLogger.INSTANCE, decryptString(byteArrayOf(), 238), StringDecoder.decode(byteArrayOf(), 229))
        }

        override fun onVideoDownloadFailed() {
            Logger.log(AdLogger.INSTANCE, decryptString(byteArrayOf(), 165), decryptString(byteArrayOf(), 50))
        }

        override fun onAdSkip(progress: Float) {
            Logger.log(AdLogger.INSTANCE, StringDecoder.decode(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 242))
        }
    }

    override fun release() {
        super.release()
        // The base release runs first, then the SDK ad is dropped so isReady returns false.
        ad = null
    }

    override fun isReady(): Boolean {
        return ad != null
    }

    /**
     * Only with client bidding does this send biddingFail with the reason as text (2 becomes "2")
     * and return true; otherwise nothing is sent and it returns false.
     */
    override fun isAllowed(reason: Int, price: Int, otherEcpm: String): Boolean {
        return if (adInfo.isClientBidding()) {
            ad?.biddingFail(reason.toString())
            true
        } else {
            false
        }
    }

    override fun getMediaType(): Int {
        return ecpm ?: -1
    }

    /**
     * With client bidding, sends biddingSuccess with bidEcpm as text and returns true; otherwise
     * it returns false.
     */
    override fun isRestricted(bidEcpm: Int): Boolean {
        return if (adInfo.isClientBidding()) {
            ad?.biddingSuccess(bidEcpm.toString())
            true
        } else {
            false
        }
    }

    /**
     * Returns true at once, because the ad is created and loaded later in the posted block; the
     * load result arrives only through adListener.
     */
    override fun requestLoad(slotId: String, options: ValueMap?): Boolean {
        DefaultAdPolicy.INSTANCE.post {
            Logger.log(AdLogger.INSTANCE, decryptString(byteArrayOf(), 254), StringDecoder.decode(byteArrayOf(), 128))
            ad = FullScreenVideoAd(AppContext.getContext(), slotId, adListener, false)
            ad?.load()
        }
        return true
    }

    /**
     * Returns true even when no ad has loaded and the show call is skipped.
     */
    override fun requestShow(predefined: RequestBuilder, values: ValueMap?, container: AdHost): Boolean {
        Logger.log(AdLogger.INSTANCE, decryptString(byteArrayOf(), 67), decryptString(byteArrayOf(), 42))
        // show ad
        ad?.show()
        return true
    }

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 127)
    }
}
