/*
 * Adapts the Kuaishou splash-screen ad SDK to BaseAdContainer. requestLoad queues a load on
 * ConfigHolder, and loadSplashAd builds a KsScene from the numeric slot code with shake disabled,
 * then hands loadListener to the SDK. On success the listener stores the ad and its ecpm and calls
 * attach; on failure it calls reportError. requestShow needs a stored ad and puts its view into
 * the host's parent, while interactionListener turns show, skip, end and error events into
 * base-class callbacks. The bidding hooks pass prices to the ad only when client bidding is on.
 */
package ad.fullscreen.video

import android.view.View
import app.ad.host.AdHost
import app.ad.init.kuaishou.ConfigHolder
import app.ads.core.BaseAdContainer
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.codec2.decryptString
import app.device.AdLogger
import app.log3.Logger
import app.runtime.AppContext
import app.util.function.ValueMap
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.SplashAdExtraData
import com.tk.pws.StringDecoder

class SplashAdapter(record: EventRecord) : BaseAdContainer(record) {

    companion object {
        @JvmField
        val tag: String = decryptString(byteArrayOf(), 21)

        /**
         * These companion helpers give loadListener access to the private fields.
         */
        fun setEcpm(adapter: SplashAdapter, value: Int?) {
            adapter.ecpm = value
        }

        fun setSplashAd(adapter: SplashAdapter, value: KsSplashScreenAd?) {
            adapter.splashAd = value
        }

        /**
         * The code must parse as a Long, for example "123456"; otherwise toLong throws
         * NumberFormatException inside the posted block. If the load manager is null, nothing is
         * requested and no listener callback ever arrives.
         */
        private fun loadSplashAd(code: String, adapter: SplashAdapter) {
            Logger.log(
                AdLogger.LogChannel.AD,
                StringDecoder.decode(byteArrayOf(), 0),
                StringDecoder.decode(byteArrayOf(), 114) + code
            )
            val extraData = SplashAdExtraData()
            extraData.setDisableShakeStatus(true)
            val scene = KsScene.Builder(code.toLong()).setSplashExtraData(extraData).build()
            val loadManager = KsAdSDK.getLoadManager()
            if (loadManager != null) {
                loadManager.loadSplashScreenAd(scene, adapter.loadListener)
            }
        }

        fun getSplashAd(adapter: SplashAdapter): KsSplashScreenAd? {
            return adapter.splashAd
        }
    }

    /**
     * Null until a load succeeds and again after release; isReady and requestShow both depend on
     * it.
     */
    private var splashAd: KsSplashScreenAd? = null
    /**
     * Stays null until a load succeeds, so getMediaType reports -1 before then.
     */
    private var ecpm: Int? = null

    /**
     * Clearing the ad after super.release makes isReady false, so a later requestShow fails with
     * 500300.
     */
    override fun release() {
        super.release()
        splashAd = null
    }

    override fun isReady(): Boolean {
        return splashAd != null
    }

    /**
     * With client bidding, reports a lost auction with reason 2 and the winning ecpm, and returns
     * true even when no ad is stored. Otherwise it reports nothing and returns false.
     */
    override fun isAllowed(winEcpm: Int, requestEcpm: Int, errorMsg: String): Boolean {
        val result: Boolean
        if (adInfo.isClientBidding()) {
            val reason = AdExposureFailedReason()
            reason.winEcpm = winEcpm

            val ad = splashAd
            ad?.reportAdExposureFailed(2, reason)
            result = true
        } else {
            result = false
        }
        return result
    }

    /**
     * Returns the loaded ad's ecpm: an ad priced at 350 gives 350, and no ad gives -1.
     */
    override fun getMediaType(): Int {
        val value = ecpm
        return value ?: -1
    }

    /**
     * With client bidding, the given max becomes the ad's bid ecpm.
     */
    override fun isRestricted(max: Int): Boolean {
        val result: Boolean
        if (adInfo.isClientBidding()) {
            val ad = splashAd
            ad?.setBidEcpm(max)
            result = true
        } else {
            result = false
        }
        return result
    }

    /**
     * Always returns true at once; the real outcome arrives later through loadListener.
     */
    override fun requestLoad(code: String, extras: ValueMap?): Boolean {
        val adapter = this
        ConfigHolder.INSTANCE.post {
            loadSplashAd(code, adapter)
        }
        return true
    }

    override fun requestShow(rb: RequestBuilder, extras: ValueMap?, host: AdHost): Boolean {
        Logger.log(
            AdLogger.LogChannel.AD,
            StringDecoder.decode(byteArrayOf(), 194),
            decryptString(byteArrayOf(), 78)
        )

        val ad = splashAd
        if (ad == null) {
            // A show attempt without a loaded ad fails with error 500300 and returns false.
            onAdError(500300, decryptString(byteArrayOf(), 219))
            return false
        }

        val splashView: View? = ad.getView(AppContext.getContext(), interactionListener)
        // If the host has no parent, the view is not added but the method still returns true.
        host.parent?.addView(splashView)

        return true
    }

    /**
     * Both normal endings, finishing and skipping, lead to onAdClose. Show errors with a null or
     * empty message get fallback text.
     */
    private val interactionListener = object : KsSplashScreenAd.SplashScreenAdInteractionListener {
        override fun onAdClicked() {
            Logger.log(AdLogger.LogChannel.AD, StringDecoder.decode(byteArrayOf(), 96), decryptString(byteArrayOf(), 42))
        }

        override fun onAdShowEnd() {
            Logger.log(AdLogger.LogChannel.AD, decryptString(byteArrayOf(), 136), decryptString(byteArrayOf(), 122))
            onAdClose()
        }

        override fun onAdShowError(code: Int, msg: String?) {
            Logger.log(AdLogger.LogChannel.AD, decryptString(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 128))
            if (msg.isNullOrEmpty()) {
                onAdError(code, StringDecoder.decode(byteArrayOf(), 41))
            } else {
                onAdError(code, msg)
            }
        }

        override fun onAdShowStart() {
            Logger.log(AdLogger.LogChannel.AD, decryptString(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 38))
            onAdShow2()
        }

        override fun onDownloadTipsDialogCancel() {
            Logger.log(AdLogger.LogChannel.AD, StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 140))
        }

        override fun onDownloadTipsDialogDismiss() {
            Logger.log(AdLogger.LogChannel.AD, StringDecoder.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 10))
        }

        override fun onDownloadTipsDialogShow() {
            Logger.log(AdLogger.LogChannel.AD, StringDecoder.decode(byteArrayOf(), 147), decryptString(byteArrayOf(), 227))
        }

        override fun onSkippedAd() {
            Logger.log(AdLogger.LogChannel.AD, decryptString(byteArrayOf(), 221), decryptString(byteArrayOf(), 43))
            onAdClose()
        }
    }

    private val loadListener = object : KsLoadManager.SplashScreenAdListener {
        override fun onError(code: Int, msg: String?) {
            Logger.log(AdLogger.LogChannel.AD, decryptString(byteArrayOf(), 9), decryptString(byteArrayOf(), 248) + code + decryptString(byteArrayOf(), 212) + msg)
            if (msg.isNullOrEmpty()) {
                reportError(code, decryptString(byteArrayOf(), 229))
            } else {
                reportError(code, msg)
            }
        }

        // The ad count is ignored; success is handled only in onSplashScreenAdLoad.
        override fun onRequestResult(adNumber: Int) {
        }

        // The ad is stored before its ecpm is read back through the getter. attach comes last, so
        // isReady and getMediaType already see the loaded values when the base class is notified.
        override fun onSplashScreenAdLoad(ad: KsSplashScreenAd) {
            setSplashAd(this@SplashAdapter, ad)
            val adapter = this@SplashAdapter
            val loaded = getSplashAd(adapter)
            setEcpm(adapter, loaded?.ecpm)

            attach(this@SplashAdapter)
        }
    }
}
