/*
 * Wraps one Kuaishou rewarded-video ad behind the SimpleAdContainer contract, turning SDK load and
 * playback callbacks into the container's report and event calls. requestLoad posts a load through
 * ConfigHolder. The SDK then answers on loadListener, which stores the first returned ad and its
 * eCPM and then attaches the adapter. requestShow needs that stored ad and a current Activity. It
 * registers interactionListener and starts playback, whose callbacks map to click, show, reward,
 * close and error events. release drops the ad, so isReady turns false until another successful
 * load.
 */
package ad.fullscreen.video

import app.ads.core.SimpleAdContainer
import app.ad.init.kuaishou.ConfigHolder
import app.error.ActivityTracker
import app.device.LogChannel
import app.ads.sdk.model.show.ShowContext
import app.ad.host.AdHost
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.util.function.ValueMap
import app.codec2.decryptString
import app.logging.core.log
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.tk.pws.StringDecoder

/**
 * 快手激励视频广告适配器，支持激励视频广告加载、展示，事件回调等功能
 *
 */
class RewardVideoAdAdapter(record: EventRecord) : SimpleAdContainer(record) {

    /**
     * Holds the first ad from the latest non-empty load result. Being non-null is the whole
     * readiness test used by isReady and requestShow.
     */
    private var rewardVideoAd: KsRewardVideoAd? = null

    /**
     * Taken from the loaded ad at load time and not cleared by release, so getMediaType keeps
     * returning it after release.
     */
    private var ecpm: Int? = null

    /**
     * 广告请求回调
     */
    private val loadListener = object : KsLoadManager.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            LogChannel.ADAPTER.log(
                StringDecoder.decode(byteArrayOf(), 16),
                StringDecoder.decode(byteArrayOf(), 137) + code + decryptString(
                    byteArrayOf(),
                    45
                ) + message
            )
            // A null or empty SDK message is swapped for a fixed fallback text, so reportError
            // always gets a non-empty message.
            if (message.isNullOrEmpty()) {
                reportError(code, StringDecoder.decode(byteArrayOf(), 240))
            } else {
                reportError(code, message)
            }
        }

        /**
         * 仅记录日志，广告在 onRewardVideoResult 中处理
         */
        override fun onRewardVideoAdLoad(list: MutableList<KsRewardVideoAd>?) {
            LogChannel.ADAPTER.log(
                StringDecoder.decode(byteArrayOf(), 177),
                decryptString(byteArrayOf(), 119)
            )
        }

        // Only list[0] is used, and any other ads in the list are ignored. A null or empty list
        // reports code 500300 and returns early, leaving the earlier ad and eCPM untouched.
        override fun onRewardVideoResult(list: List<KsRewardVideoAd>?) {
            LogChannel.ADAPTER.log(
                StringDecoder.decode(byteArrayOf(), 89),
                decryptString(byteArrayOf(), 15)
            )
            if (list.isNullOrEmpty()) {
                reportError(500300, StringDecoder.decode(byteArrayOf(), 190))
                return
            }
            rewardVideoAd = list[0]
            ecpm = rewardVideoAd?.ecpm
            // Attaching comes after both fields are set, so isReady already returns true when the
            // container is attached.
            attach(this@RewardVideoAdAdapter)
        }
    }

    /**
     * 广告展示回调
     */
    private val interactionListener = object : KsRewardVideoAd.RewardAdInteractionListener {
        override fun onAdClicked() {
            LogChannel.ADAPTER.log(
                decryptString(byteArrayOf(), 183),
                StringDecoder.decode(byteArrayOf(), 27)
            )
            onAdClick()
        }


        // Both this callback and onVideoPlayEnd call onAdClose, so one showing can close twice if
        // the SDK reports both.
        override fun onPageDismiss() {
            LogChannel.ADAPTER.log(
                decryptString(byteArrayOf(), 5),
                decryptString(byteArrayOf(), 174)
            )
            onAdClose()
        }

        // The message ends with the code and extra joined by "&". For example, code 1 and extra 2
        // give a suffix of "1&2".
        override fun onVideoPlayError(code: Int, extra: Int) {
            onAdError(
                code,
                decryptString(byteArrayOf(), 50) + code + "&" + extra
            )
        }

        override fun onVideoPlayEnd() {
            LogChannel.ADAPTER.log(
                decryptString(byteArrayOf(), 236),
                StringDecoder.decode(byteArrayOf(), 51)
            )
            onAdClose()
        }

        // Skipping only logs, and neither closes nor rewards.
        override fun onVideoSkipToEnd(position: Long) {
            LogChannel.ADAPTER.log(
                StringDecoder.decode(byteArrayOf(), 162),
                StringDecoder.decode(byteArrayOf(), 150)
            )
        }

        // Only this callback grants the reward. Step and extra reward callbacks below only log.
        override fun onRewardVerify() {
            LogChannel.ADAPTER.log(
                decryptString(byteArrayOf(), 171),
                StringDecoder.decode(byteArrayOf(), 97)
            )
            onAdReward()
        }

        override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
            LogChannel.ADAPTER.log(
                StringDecoder.decode(byteArrayOf(), 55),
                StringDecoder.decode(byteArrayOf(), 175)
            )
        }

        override fun onExtraRewardVerify(extraRewardType: Int) {
            LogChannel.ADAPTER.log(
                StringDecoder.decode(byteArrayOf(), 80),
                decryptString(byteArrayOf(), 29)
            )
        }

        // The start of playback is what counts as the ad being shown.
        override fun onVideoPlayStart() {
            LogChannel.ADAPTER.log(
                StringDecoder.decode(byteArrayOf(), 201),
                StringDecoder.decode(byteArrayOf(), 72)
            )
            onAdShow2()
        }
    }

    override fun release() {
        super.release()
        rewardVideoAd = null
    }

    /**
     * Only the stored ad is checked. A value of -1 from getMediaType likewise means no eCPM was
     * captured.
     */
    override fun isReady(): Boolean {
        return null != rewardVideoAd
    }

    override fun getMediaType(): Int {
        return ecpm ?: -1
    }

    /**
     * When adInfo.isEnabled is true, this returns true even if no ad is stored, because the safe
     * call then skips the report. The code and msg arguments are not used.
     */
    override fun isAllowed(winEcpm: Int, code: Int, msg: String): Boolean {
        if (adInfo.isEnabled) {
            val failedReason = AdExposureFailedReason()
            failedReason.winEcpm = winEcpm
            // 以竞胜价格上报曝光失败，原因码为 2
            rewardVideoAd?.reportAdExposureFailed(2, failedReason)
            return true
        }
        return false
    }

    /**
     * The bid eCPM is passed to the SDK only when adInfo.isEnabled is true, and that is also the
     * returned value.
     */
    override fun isRestricted(eCPM: Int): Boolean {
        if (adInfo.isEnabled) {
            rewardVideoAd?.setBidEcpm(eCPM)
            return true
        }
        return false
    }

    /**
     * This always returns true at once. Success or failure arrives later through loadListener.
     */
    override fun requestLoad(adId: String, options: ValueMap?): Boolean {
        ConfigHolder.INSTANCE.post { loadRewardVideo(adId, this) }
        return true
    }

    /**
     * 展示广告
     *
     * @param adHost      广告宿主
     * @param options     展示参数，可为 null，未使用
     * @param showContext 展示上下文，未使用
     * @return true 已发起展示，false 广告未就绪或没有可用的 Activity
     */
    override fun requestShow(request: RequestBuilder, options: ValueMap?, showContext: ShowContext): Boolean {
        LogChannel.ADAPTER.log(
            StringDecoder.decode(byteArrayOf(), 192),
            StringDecoder.decode(byteArrayOf(), 16)
        )
        // Reports code 500300 here as well, the same code used for an empty load result.
        if (null == rewardVideoAd) {
            onAdError(500300, decryptString(byteArrayOf(), 133))
            return false
        }
        // The SDK needs an Activity to show in. Without one the call fails with 500304.
        val activity = ActivityTracker.instance.currentActivity
        if (null == activity) {
            onAdError(500304, decryptString(byteArrayOf(), 143))
            return false
        }
        // showLandscape(false) asks the SDK for portrait playback.
        val config = KsVideoPlayConfig.Builder().showLandscape(false).build()
        // The listener must be set before showing, or playback callbacks would not reach this
        // adapter.
        rewardVideoAd?.setRewardAdInteractionListener(interactionListener)
        rewardVideoAd?.showRewardVideoAd(activity, config)
        return true
    }

    companion object {
        @JvmField
        val ADAPTER_NAME: String = StringDecoder.decode(byteArrayOf(), 73)

        private fun loadRewardVideo(
            adId: String,
            adapter: RewardVideoAdAdapter
        ) {
            LogChannel.ADAPTER.log(
                decryptString(byteArrayOf(), 192),
                decryptString(byteArrayOf(), 30) + adId
            )
            // The slot id must parse as a Long. A non-numeric adId throws NumberFormatException
            // before any request is made.
            val scene: KsScene = KsScene.Builder(adId.toLong()).build()
            // If getLoadManager() returns null, no request is sent and neither listener callback
            // ever fires.
            KsAdSDK.getLoadManager()?.loadRewardVideoAd(scene, adapter.loadListener)
        }
    }
}
