/*
 * Wraps a Ks SDK full-screen video ad as a SimpleAdContainer that the host ad layer can load, bid
 * on and show. requestLoad posts loadAdWithId, which builds a KsScene from the numeric unit id and
 * hands the adapter's loadListener to the SDK load manager. A successful result stores the first
 * ad and its ecpm, then attaches the adapter. requestShow needs that stored ad and an Activity,
 * then routes playback callbacks through interactionListener into the container's click, close,
 * show and error hooks.
 */
package ad.fullscreen.video

import android.app.Activity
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
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.tk.pws.StringDecoder

class FullScreenVideoAdapter(adInfo: EventRecord) : SimpleAdContainer(adInfo) {

    /**
     * Set only by onFullScreenVideoResult and cleared by release; isReady and every SDK call here
     * depend on it being non-null.
     */
    private var fullScreenVideoAd: KsFullScreenVideoAd? = null
    /**
     * Copied from the ad when it loads, so getMediaType returns -1 both before a load and when the
     * ad gives no ecpm.
     */
    private var ecpm: Int? = null

    override fun release() {
        super.release()
        this.fullScreenVideoAd = null
    }

    override fun isReady(): Boolean = fullScreenVideoAd != null

    /**
     * Returns the adInfo enabled flag either way; only when it is true, and an ad is held, is an
     * exposure failure sent with reason code 2 and i as the winning ecpm.
     */
    override fun isAllowed(i: Int, j: Int, message: String): Boolean {
        return adInfo.isEnabled.also { result ->
            if (result) {
                val reason = AdExposureFailedReason()
                reason.winEcpm = i
                fullScreenVideoAd?.reportAdExposureFailed(2, reason)
            }
        }
    }

    override fun getMediaType(): Int = ecpm ?: -1

    /**
     * Like isAllowed, the enabled flag is the result, and the bid ecpm reaches the ad only when
     * that flag is true and an ad is loaded.
     */
    override fun isRestricted(bidEcpm: Int): Boolean {
        return adInfo.isEnabled.also { result ->
            if (result) {
                fullScreenVideoAd?.setBidEcpm(bidEcpm)
            }
        }
    }

    override fun requestLoad(adUnitId: String, extras: ValueMap?): Boolean {
        // Returning true means only that the load was queued; success or failure arrives later
        // through loadListener.
        ConfigHolder.INSTANCE.post { loadAdWithId(adUnitId, this) }
        return true
    }

    override fun requestShow(builder: RequestBuilder, extras: ValueMap?, host: AdHost): Boolean {
        Logger.log(AdLogger.AD_CHANNEL, decryptString(byteArrayOf(), 183), StringDecoder.decode(byteArrayOf(), 63))
        if (fullScreenVideoAd == null) {
            onAdError(500300, StringDecoder.decode(byteArrayOf(), 92))
            return false
        }
        // The tracked foreground activity wins, and the host's activity is used only when none is
        // tracked.
        val activity: Activity? = ActivityTracker.instance.currentActivity ?: host.activity
        if (activity == null) {
            onAdError(500304, StringDecoder.decode(byteArrayOf(), 46))
            return false
        }
        val config = KsVideoPlayConfig.Builder().showLandscape(false).build()
        // The listener is set before showing so that the earliest playback callbacks are
        // delivered.
        fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(interactionListener)
        fullScreenVideoAd?.showFullScreenVideoAd(activity, config)
        return true
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 3)

        private fun loadAdWithId(adInfoId: String, container: FullScreenVideoAdapter) {
            Logger.log(AdLogger.AD_CHANNEL, StringDecoder.decode(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 95) + adInfoId)
            // A non-numeric id throws NumberFormatException here, inside the posted task, so no
            // load callback follows.
            val id = adInfoId.toLong()
            val kSScene: KsScene = KsScene.Builder(id).build()
            // When the SDK returns no load manager, nothing is requested and neither listener
            // method is called.
            KsAdSDK.getLoadManager()?.loadFullScreenVideoAd(kSScene, container.loadListener)
        }
    }

    private val loadListener = object : KsLoadManager.FullScreenVideoAdListener {

        override fun onError(code: Int, msg: String?) {
            Logger.log(
                AdLogger.AD_CHANNEL,
                decryptString(byteArrayOf(), 9),
                decryptString(byteArrayOf(), 94) + code + decryptString(byteArrayOf(), 181) + msg
            )
            // A null or empty SDK message is replaced with fallback text so the reported error
            // always has a description.
            if (msg.isNullOrEmpty()) {
                reportError(code, StringDecoder.decode(byteArrayOf(), 230))
            } else {
                reportError(code, msg)
            }
        }

        override fun onFullScreenVideoAdLoad(ksFullScreenVideoAds: MutableList<KsFullScreenVideoAd>?) {
            // Only logged; the ad is taken from onFullScreenVideoResult instead.
            Logger.log(AdLogger.AD_CHANNEL, StringDecoder.decode(byteArrayOf(), 226), decryptString(byteArrayOf(), 156))
        }

        override fun onFullScreenVideoResult(ksFullScreenVideoAds: MutableList<KsFullScreenVideoAd>?) {
            Logger.log(AdLogger.AD_CHANNEL, decryptString(byteArrayOf(), 65), StringDecoder.decode(byteArrayOf(), 186))
            if (ksFullScreenVideoAds.isNullOrEmpty()) {
                reportError(500300, decryptString(byteArrayOf(), 124))
                return
            }
            // Only the first ad in the list is kept; ecpm is read before attach so the host sees
            // both fields set.
            fullScreenVideoAd = ksFullScreenVideoAds[0]
            ecpm = fullScreenVideoAd?.ecpm
            attach(this@FullScreenVideoAdapter)
        }

    }

    private val interactionListener = object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdClicked() {
            Logger.log(AdLogger.AD_CHANNEL, StringDecoder.decode(byteArrayOf(), 48), StringDecoder.decode(byteArrayOf(), 209))
            onAdClick()
        }

        override fun onPageDismiss() {
            Logger.log(AdLogger.AD_CHANNEL, decryptString(byteArrayOf(), 183), decryptString(byteArrayOf(), 55))
            onAdClose()
        }

        override fun onSkippedVideo() {
            // Skip and play end are only logged; closing is reported through onPageDismiss.
            Logger.log(AdLogger.AD_CHANNEL, decryptString(byteArrayOf(), 33), decryptString(byteArrayOf(), 236))
        }

        override fun onVideoPlayEnd() {
            Logger.log(AdLogger.AD_CHANNEL, decryptString(byteArrayOf(), 176), StringDecoder.decode(byteArrayOf(), 251))
        }

        override fun onVideoPlayError(what: Int, extra: Int) {
            // The message joins both codes, so what=1 and extra=-5 end in "1&-5".
            onAdError(what, StringDecoder.decode(byteArrayOf(), 219) + what + "&" + extra)
        }

        override fun onVideoPlayStart() {
            Logger.log(AdLogger.AD_CHANNEL, decryptString(byteArrayOf(), 126), decryptString(byteArrayOf(), 173))
            // The show event is reported when video playback starts, not when the page opens.
            onAdShow2()
        }

    }

}
