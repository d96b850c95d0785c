/*
 * Loads and shows one reward video through the SDK's TTRewardVideoAd within the SimpleAdContainer
 * lifecycle. requestLoad posts a preload-type load to DefaultSplashPolicy and returns true at
 * once. The loaded ad and its Int price are kept, and load errors go to reportError. requestShow
 * needs both a loaded ad and the host's activity, and then routes show, bar click, close, skip,
 * play error and verified reward to the base callbacks. When adInfo.isEnabled, isAllowed and
 * isRestricted send the ad loss and win prices.
 */
package ads.adapter.rewardvideo

import app.ad.host.AdHost
import app.ad.service.splash.policy.AdSdkInitializer
import app.ad.service.splash.policy.DefaultSplashPolicy
import app.ads.core.SimpleAdContainer
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.runtime.AppContext
import app.util.function.ValueMap
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** Pangle (CSJ) reward video: the reward reaches the caller when the SDK verifies it. */
class PangleRewardVideoAdapter(record: EventRecord) : SimpleAdContainer(record) {
    private var rewardAd: TTRewardVideoAd? = null
    private var price: Int? = null

    override fun requestLoad(adKey: String, details: ValueMap?): Boolean {
        DefaultSplashPolicy.INSTANCE.post {
            // The PRELOAD load type is set on the slot along with the code id.
            val slot = AdSlot.Builder().setCodeId(adKey).setAdLoadType(TTAdLoadType.PRELOAD).build()
            AdSdkInitializer.getAdManager().createAdNative(AppContext.getContext()).loadRewardVideoAd(slot, loadListener)
        }
        return true
    }

    override fun requestShow(request: RequestBuilder, details: ValueMap?, listener: AdHost): Boolean {
        val ad = rewardAd
        val activity = listener.activity
        // Fails with 500300 when no ad is loaded or has been released, or when the host has no
        // activity to show in.
        if (ad == null || activity == null) {
            reportError(500300, "reward video not ready")
            return false
        }
        // The interaction listener is set before showing, so that the show callback reaches it.
        ad.setRewardAdInteractionListener(interactionListener)
        ad.showRewardVideoAd(activity)
        return true
    }

    override fun isReady(): Boolean = rewardAd != null

    override fun getMediaType(): Int = price ?: -1

    override fun isAllowed(priority: Int, retry: Int, adKey: String): Boolean {
        val bidding = adInfo.isEnabled
        if (bidding) rewardAd?.loss(priority.toDouble(), adKey, null)
        return bidding
    }

    override fun isRestricted(format: Int): Boolean {
        val bidding = adInfo.isEnabled
        if (bidding) rewardAd?.win(format.toDouble())
        return bidding
    }

    override fun release() {
        super.release()
        rewardAd = null
    }

    private val loadListener = object : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, msg: String?) = reportError(code, msg.orEmpty())

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            // The SDK's nullable ad is stored as is; a null ad leaves isReady false and price
            // null.
            rewardAd = ad
            price = ad?.mediaExtraInfo?.get("price") as? Int
            attach(this@PangleRewardVideoAdapter)
        }

        // Both cache callbacks are ignored, so readiness depends on onRewardVideoAdLoad alone.
        override fun onRewardVideoCached() {}

        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {}
    }

    private val interactionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() = onAdShow2()

        override fun onAdVideoBarClick() = onAdClick()

        override fun onAdClose() = this@PangleRewardVideoAdapter.onAdClose()

        override fun onVideoComplete() {}

        // A playback error is reported as 500301, apart from the 500300 not-ready failure.
        override fun onVideoError() = onAdError(500301, "reward video play error")

        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
            // Only a verified reward reaches onAdReward. The amount, name and error arguments are
            // ignored.
            if (rewardVerify) onAdReward()
        }

        override fun onSkippedVideo() = onAdSkip2()
    }
}
