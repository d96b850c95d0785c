/*
 * Adapts an SDK rewarded-video ad to the SimpleAdContainer lifecycle. requestLoad queues loadAd on
 * ServiceSingleton, which builds a RewardVideoAD around listener2, starts loading and stores the
 * ad in rewardVideoAd. The listener logs SDK callbacks and forwards click, close, expose, reward,
 * error and load events to the container's handlers. requestShow, isReady and the price and notice
 * methods all read the same field, and release clears it.
 */
package ad.nativeexpress

import app.ads.sdk.common.device.AdLogger
import app.ad.host.AdHost
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ads.core.SimpleAdContainer
import app.runtime.AppContext
import app.util.function.ValueMap
import app.codec2.decryptString
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.tk.pws.StringDecoder

class RewardVideoAdapter(private val adapterParams: EventRecord) : SimpleAdContainer(adapterParams) {
    /**
     * Null until loadAd has run and again after release; every readiness, price and show call
     * reads it.
     */
    private var rewardVideoAd: RewardVideoAD? = null

    /**
     * One instance per adapter, handed to each RewardVideoAD this adapter builds, so callbacks
     * reach this container.
     */
    private val listener2 = object : RewardVideoADListener {
        override fun onADClick() {
            AdLogger.instance.log(
                decryptString(byteArrayOf(), 76),
                decryptString(byteArrayOf(), 153)
            )
            onAdClick()
        }

        override fun onADClose() {
            AdLogger.instance.log(decryptString(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 140))
            onAdClose()
        }

        override fun onADExpose() {
            AdLogger.instance.log(StringDecoder.decode(byteArrayOf(), 236), decryptString(byteArrayOf(), 245))
            onAdShow2()
        }

        override fun onADLoad() {
            AdLogger.instance.log(StringDecoder.decode(byteArrayOf(), 10), StringDecoder.decode(byteArrayOf(), 30))
            // A successful load hands the adapter to attach; requestLoad has already returned by
            // then.
            attach(this@RewardVideoAdapter)
        }

        // Only logged, so no container state changes here; the same holds for onVideoCached and
        // onVideoComplete.
        override fun onADShow() {
            AdLogger.instance.log(StringDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 19))
        }

        override fun onError(error: AdError?) {
            // A null error becomes code 0 with an empty message.
            val errorCode = error?.errorCode ?: 0
            val errorMsg = error?.errorMsg ?: ""
            AdLogger.instance.log(
                decryptString(byteArrayOf(), 175),
                decryptString(byteArrayOf(), 210) + errorCode + StringDecoder.decode(byteArrayOf(), 131) + errorMsg
            )

            // Errors before display go to reportError; once displayed, they go to onAdError
            // instead.
            if (!isDisplayed()) {
                reportError(
                    errorCode,
                    errorMsg
                )
            } else {
                onAdError(errorCode, errorMsg)
            }
        }

        // The reward map is ignored; only the fact of a reward is forwarded.
        override fun onReward(map: Map<String, Any>?) {
            AdLogger.instance.log(decryptString(byteArrayOf(), 58), decryptString(byteArrayOf(), 206))
            onAdReward()
        }

        override fun onVideoCached() {
            AdLogger.instance.log(
                StringDecoder.decode(byteArrayOf(), 73),
                StringDecoder.decode(byteArrayOf(), 174)
            )
        }

        override fun onVideoComplete() {
            AdLogger.instance.log(
                StringDecoder.decode(byteArrayOf(), 132),
                StringDecoder.decode(byteArrayOf(), 55)
            )
        }
    }

    override fun release() {
        super.release()
        rewardVideoAd = null
    }

    override fun isReady(): Boolean {
        val ad = rewardVideoAd
        // Ready needs both a held ad and the SDK's own validity check.
        return ad != null && ad.isValid
    }

    override fun isAllowed(price: Int, reason: Int, adnId: String): Boolean =
        SimpleAdContainer.sendLossNotice(rewardVideoAd, price, reason, adnId)

    /**
     * Returns the ad's ecpm, or -1 while no ad is held.
     */
    override fun getMediaType(): Int =
        rewardVideoAd?.ecpm ?: -1

   override fun isRestricted(price: Int): Boolean =
        SimpleAdContainer.sendWinNotice(rewardVideoAd, price)

    /**
     * Returns true as soon as the load is queued; success or failure arrives later through
     * listener2.
     */
    override fun requestLoad(adUnitId: String, params: ValueMap?): Boolean {

        ServiceSingleton.post {
            loadAd(adUnitId, this)
        }
        return true
    }

    override fun requestShow(request: RequestBuilder, params: ValueMap?, host: AdHost): Boolean {
        AdLogger.instance.log(
            StringDecoder.decode(byteArrayOf(), 181),
            StringDecoder.decode(byteArrayOf(), 227) + getMediaType()
        )
        val ad = rewardVideoAd

        if (ad == null) {
            // A show before loadAd has stored an ad, or after release, fails with code 500300.
            onAdError(500300, StringDecoder.decode(byteArrayOf(), 136))
            return false
        }

        // True here only means showAD was called; exposure, reward and close come back through
        // listener2.
        ad.showAD()
        return true
    }

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 2)

        /**
         * Builds the ad with the application context and takes the adapter explicitly, since
         * companion code has no instance.
         */
        private fun loadAd(adUnitId: String, adapter: RewardVideoAdapter) {
            AdLogger.instance.log(
                decryptString(byteArrayOf(), 113),
                decryptString(byteArrayOf(), 52) + adUnitId
            )

            val ad = RewardVideoAD(AppContext.getContext(), adUnitId, adapter.listener2)
            ad.loadAD()
            // The ad is stored after loadAD() has been called on it.
            adapter.rewardVideoAd = ad
        }
    }

    override val adInfo: EventRecord get() = adapterParams
}
