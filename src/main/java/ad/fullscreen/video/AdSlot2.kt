/*
 * Wraps a Kuaishou SDK interstitial ad in the SimpleAdContainer contract. requestLoad queues
 * loadInterstitialAd through ConfigHolder's post, which builds a KsScene from the slot id and
 * hands loadListener to the SDK load manager. On success the first returned ad and its eCPM are
 * stored, and the slot passes itself to attach. requestShow needs that stored ad and an activity;
 * it installs adInteractionListener, whose callbacks forward clicks, shows, closes and play errors
 * to the base class. release clears the stored ad, so isReady stays false until the next
 * successful load.
 */
package ad.fullscreen.video

import app.ad.host.AdHost
import app.ad.init.kuaishou.ConfigHolder
import app.ads.core.SimpleAdContainer
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.codec2.decryptString
import app.device.AdLogger
import app.error.ActivityTracker
import app.log3.Logger
import app.util.function.ValueMap
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.tk.pws.StringDecoder

class AdSlot2(eventRecord: EventRecord) : SimpleAdContainer(eventRecord) {
    /**
     * Set only by onInterstitialAdLoad and cleared by release; null means there is nothing to
     * show.
     */
    private var interstitialAd: KsInterstitialAd? = null
    /**
     * eCPM of the loaded ad; null until a load succeeds.
     */
    private var ecpm: Int? = null


    override fun release() {
        super.release()
        interstitialAd = null
    }

    /**
     * When adInfo is enabled, tells the SDK this ad lost, with reason code 2 and the winning
     * winEcpm, then returns true. If no ad is loaded yet, the report is skipped but true is still
     * returned. When adInfo is disabled it returns false and reports nothing.
     */
    override fun isAllowed(winEcpm: Int, type: Int, source: String): Boolean {
        if (adInfo.isEnabled) {
            val exposureFailedReason = AdExposureFailedReason()
            exposureFailedReason.winEcpm = winEcpm
            interstitialAd?.reportAdExposureFailed(2, exposureFailedReason)
            return true
        }
        return false
    }

    override fun getMediaType(): Int {
        // Falls back to -1 before any successful load; a load whose ad reports eCPM 300 makes this
        // return 300.
        return ecpm ?: -1
    }

    override fun isReady(): Boolean {
        return interstitialAd != null
    }

    /**
     * When adInfo is enabled, passes type to the SDK as the bid eCPM. The null-ad handling matches
     * isAllowed: true is returned even when no ad is loaded.
     */
    override fun isRestricted(type: Int): Boolean {
        if (adInfo.isEnabled) {
            interstitialAd?.setBidEcpm(type)
            return true
        }
        return false
    }

    override fun requestLoad(slotId: String, scope: ValueMap?): Boolean {
        // The load runs asynchronously, so true only means the request was queued; the outcome
        // arrives later through loadListener.
        ConfigHolder.INSTANCE.post { loadInterstitialAd(slotId, this) }
        return true
    }

    override fun requestShow(builder: RequestBuilder, scope: ValueMap?, aActivity: AdHost): Boolean {
        Logger.log(AdLogger.instance, decryptString(
            byteArrayOf(),
            239), StringDecoder.decode(
            byteArrayOf(),
            165)
        )
        // Showing before a successful load fails with 500300, the same code the load listener
        // reports for an empty ad list.
        if (interstitialAd == null) {
            onAdError(500300, StringDecoder.decode(
                byteArrayOf(),
                37)
            )
            return false
        }
        // The tracked current activity takes precedence, with the host's activity as the fallback;
        // if both are null, 500304 is reported.
        val activity = ActivityTracker.instance.currentActivity ?: aActivity.activity
        if (activity == null) {
            onAdError(
                500304, decryptString(
                    byteArrayOf(),
                    106)
            )
            return false
        }
        // Portrait playback. The listener is set before the show call so the first callbacks
        // already reach this slot.
        val config: KsVideoPlayConfig = KsVideoPlayConfig.Builder().showLandscape(false).build()
        interstitialAd?.setAdInteractionListener(this.adInteractionListener)
        interstitialAd?.showInterstitialAd(activity, config)
        return true
    }

    //广告加载回调
    private val loadListener = object : KsLoadManager.InterstitialAdListener {

        override fun onError(code: Int, msg: String?) {
            Logger.log(AdLogger.instance, decryptString(
                byteArrayOf(),
                45), decryptString(
                byteArrayOf(),
                130) + code + decryptString(
                byteArrayOf(),
                95) + msg
            )
            // Substitutes a fixed message when the SDK supplies none, so reportError always
            // receives text.
            if (msg.isNullOrEmpty()) {
                reportError(code, StringDecoder.decode(
                    byteArrayOf(),
                    4)
                )
            } else {
                reportError(code, msg)
            }
        }

        override fun onInterstitialAdLoad(adList: MutableList<KsInterstitialAd>?) {
            Logger.log(AdLogger.instance, StringDecoder.decode(
                byteArrayOf(),
                44), StringDecoder.decode(
                byteArrayOf(),
                163)
            )
            if (adList.isNullOrEmpty()) {
                reportError(500300, decryptString(
                    byteArrayOf(),
                    233)
                )
                return
            }
            // Only the first ad in the list is kept. The ad and its eCPM are stored before attach,
            // so isReady and getMediaType already reflect the new ad.
            interstitialAd = adList[0]
            ecpm = interstitialAd?.getECPM()
            attach(this@AdSlot2)
        }

        override fun onRequestResult(adNumber: Int) {
            Logger.log(AdLogger.instance, decryptString(
                byteArrayOf(),
                49), decryptString(
                byteArrayOf(),
                170) + adNumber)
        }
    }

    /**
     * Routes SDK callbacks to the base class. A click goes to onAdClick and a show goes to
     * onAdShow2. A close, a page dismiss and a skip each call onAdClose. Play start and end are
     * only logged.
     */
    private val adInteractionListener: KsInterstitialAd.AdInteractionListener =
        object : KsInterstitialAd.AdInteractionListener {

            override fun onAdClicked() {
                Logger.log(AdLogger.instance, StringDecoder.decode(
                    byteArrayOf(),
                    192), StringDecoder.decode(
                    byteArrayOf(),
                    230)
                )
                onAdClick()
            }

            override fun onAdClosed() {
                Logger.log(AdLogger.instance, decryptString(
                    byteArrayOf(),
                    131), StringDecoder.decode(
                    byteArrayOf(),
                    9)
                )
                onAdClose()
            }

            override fun onAdShow() {
                Logger.log(AdLogger.instance, decryptString(
                    byteArrayOf(),
                    237), decryptString(
                    byteArrayOf(),
                    162)
                )
                this@AdSlot2.onAdShow2()
            }

            override fun onPageDismiss() {
                Logger.log(AdLogger.instance, decryptString(
                    byteArrayOf(),
                    172), StringDecoder.decode(
                    byteArrayOf(),
                    208)
                )
                onAdClose()
            }

            override fun onSkippedAd() {
                onAdClose()

            }

            override fun onVideoPlayEnd() {
                Logger.log(AdLogger.instance, decryptString(
                    byteArrayOf(),
                    104), decryptString(
                    byteArrayOf(),
                    146)
                )
            }

            // Reports play errors with the SDK code; the message ends with code and extra joined
            // by "&", so code 5 with extra 2 ends in "5&2".
            override fun onVideoPlayError(code: Int, extra: Int) {
                onAdError(code, StringDecoder.decode(
                    byteArrayOf(),
                    170) + code + "&" + extra
                )
            }

            override fun onVideoPlayStart() {
                Logger.log(AdLogger.instance, decryptString(
                    byteArrayOf(),
                    52), decryptString(
                    byteArrayOf(),
                    63)
                )
            }
        }

    companion object {
        val LOG_TAG: String = decryptString(
            byteArrayOf(),
            205)

        private fun loadInterstitialAd(slotId: String, slot: AdSlot2) {
            Logger.log(
                AdLogger.instance, StringDecoder.decode(
                    byteArrayOf(),
                    3
                ), decryptString(
                    byteArrayOf(),
                    102
                ) + slotId
            )
            // toLong throws NumberFormatException inside the posted task if slotId is not numeric.
            // If getLoadManager returns null, the load is skipped and no listener callback
            // follows.
            val adScene = KsScene.Builder(slotId.toLong()).build()
            KsAdSDK.getLoadManager()?.loadInterstitialAd(adScene, slot.loadListener)
        }
    }
}
