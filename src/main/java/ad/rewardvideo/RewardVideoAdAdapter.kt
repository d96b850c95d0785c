/*
 * Wraps a Baidu RewardVideoAd as a SimpleAdContainer so the host ad framework can load, show and
 * bid on it. requestLoad posts loadAd onto DefaultAdPolicy, which builds the SDK ad with the inner
 * listener and starts loading. The listener then passes SDK callbacks for load, show, click,
 * close, skip, reward and failure to the container's own hooks. The fields rewardVideoAd and ecpm
 * are filled while loading and read by isReady, getMediaType, requestShow and the bidding methods,
 * which do nothing to the SDK until a load has created the ad.
 */
package ad.rewardvideo

import com.baidu.mobads.sdk.api.RewardVideoAd
import com.tk.pws.StringDecoder
import app.codec2.decryptString
import app.ads.core.SimpleAdContainer
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ad.host.AdHost
import app.util.function.ValueMap
import app.ad.service.policy.DefaultAdPolicy
import app.runtime.AppContext
import app.log3.Logger
import app.ads.core.common.log.AdLogger

class RewardVideoAdAdapter(record: EventRecord) : SimpleAdContainer(record) {
    /**
     * Price level parsed in onAdLoaded; stays null, or keeps an earlier value, when the SDK
     * reports none.
     */
    private var ecpm: Int? = null

    private var rewardVideoAd: RewardVideoAd? = null

    private val adListener = AdListener()

    override fun getMediaType(): Int {
        // For example, an ecpmLevel of "350" yields 350; with no parsed level this returns -1.
        return ecpm ?: -1
    }

    override fun isReady(): Boolean {
        // A local copy lets the nullable property be read once.
        val rewardVideoAd = this.rewardVideoAd
        return rewardVideoAd?.isReady ?: false
    }

    /**
     * 释放
     */
    override fun release() {
        super.release()
        // Dropping the reference makes isReady false and requestShow a no-op until the next load.
        rewardVideoAd = null
    }

    override fun requestLoad(id: String, config: ValueMap?): Boolean {
        // Loading happens later on the policy's queue, so true only means the request was queued,
        // not that the ad loaded.
        DefaultAdPolicy.INSTANCE.post { loadAd(this, id) }
        return true
    }

    override fun requestShow(request: RequestBuilder, config: ValueMap?, host: AdHost): Boolean {
        Logger.log(
            AdLogger.instance,
            StringDecoder.decode(byteArrayOf(), 224),
            decryptString(byteArrayOf(), 186)
        )
        // Does nothing if no load has created the ad yet.
        rewardVideoAd?.show()
        return true
    }

    override fun isAllowed(businessCode: Int, platformCode: Int, message: String): Boolean {
        // Only with client bidding is the loss sent to the SDK, with businessCode as text;
        // platformCode and message are unused.
        if (adInfo.isClientBidding()) {
            rewardVideoAd?.biddingFail(businessCode.toString())
            return true
        }
        return false
    }

    override fun isRestricted(ecpm: Int): Boolean {
        // Reports the win to the SDK with the given ecpm as text, e.g. 350 becomes "350".
        if (adInfo.isClientBidding()) {
            rewardVideoAd?.biddingSuccess(ecpm.toString())
            return true
        }
        return false
    }

    private inner class AdListener : RewardVideoAd.RewardVideoAdListener {
        override fun onAdClick() {
            Logger.log(
                AdLogger.instance,
                StringDecoder.decode(byteArrayOf(), 127),
                StringDecoder.decode(byteArrayOf(), 172)
            )
            this@RewardVideoAdAdapter.onAdClick()
        }

        override fun onAdClose(playScale: Float) {
            Logger.log(
                AdLogger.instance,
                StringDecoder.decode(byteArrayOf(), 191),
                decryptString(byteArrayOf(), 62)
            )
            // playScale is ignored; closing and skipping both end in onAdClose.
            this@RewardVideoAdAdapter.onAdClose()
        }

        override fun onAdFailed(reason: String?) {
            Logger.log(
                AdLogger.instance,
                StringDecoder.decode(byteArrayOf(), 95),
                StringDecoder.decode(byteArrayOf(), 57) + reason
            )
            // The error code is always -1, and a null reason is replaced with a fallback string.
            this@RewardVideoAdAdapter.reportError(-1, reason ?: StringDecoder.decode(byteArrayOf(), 226))
        }

        override fun onAdLoaded() {
            Logger.log(
                AdLogger.instance,
                decryptString(byteArrayOf(), 223),
                decryptString(byteArrayOf(), 63)
            )
            // A null or empty ecpmLevel counts as no price, so ecpm keeps its current value.
            val ecpm = this@RewardVideoAdAdapter.rewardVideoAd?.ecpmLevel.takeIf {
                !it.isNullOrEmpty()
            }
            ecpm?.toInt()?.let {
                this@RewardVideoAdAdapter.ecpm = it
            }
            // Attaching runs after ecpm is stored, so getMediaType already returns the parsed
            // level at that point.
            this@RewardVideoAdAdapter.attach(this@RewardVideoAdAdapter)
        }

        override fun onAdShow() {
            Logger.log(
                AdLogger.instance,
                decryptString(byteArrayOf(), 230),
                decryptString(byteArrayOf(), 76)
            )
            this@RewardVideoAdAdapter.onAdShow2()
        }

        override fun onAdSkip(playScale: Float) {
            Logger.log(
                AdLogger.instance,
                decryptString(byteArrayOf(), 170),
                StringDecoder.decode(byteArrayOf(), 214)
            )
            // A skip is treated the same as a close.
            this@RewardVideoAdAdapter.onAdClose()
        }

        override fun onRewardVerify(isValid: Boolean) {
            Logger.log(
                AdLogger.instance,
                StringDecoder.decode(byteArrayOf(), 252),
                StringDecoder.decode(byteArrayOf(), 57)
            )
            // The reward is granted only when the SDK marks it valid.
            if (isValid) {
                this@RewardVideoAdAdapter.onAdReward()
            }
        }

        override fun onVideoDownloadFailed() {
            // Download and completion events are only logged and change no state.
            Logger.log(
                AdLogger.instance,
                decryptString(byteArrayOf(), 117),
                StringDecoder.decode(byteArrayOf(), 250)
            )
        }

        override fun onVideoDownloadSuccess() {
            Logger.log(
                AdLogger.instance,
                StringDecoder.decode(byteArrayOf(), 241),
                decryptString(byteArrayOf(), 82)
            )
        }

        override fun playCompletion() {
            Logger.log(
                AdLogger.instance,
                decryptString(byteArrayOf(), 73),
                decryptString(byteArrayOf(), 215)
            )
        }
    }

    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 54)

        private fun loadAd(adapter: RewardVideoAdAdapter, placementId: String) {
            Logger.log(
                AdLogger.instance,
                decryptString(byteArrayOf(), 53),
                decryptString(byteArrayOf(), 37)
            )
            // Each call builds a new SDK ad with the application context, replacing any earlier
            // one, and wires it to this adapter's listener.
            adapter.rewardVideoAd = RewardVideoAd(AppContext.getContext(), placementId,adapter.adListener,false)
            adapter.rewardVideoAd?.load()
        }
    }
}
