/*
 * Wraps a full-screen SplashAD behind the BaseAdContainer contract. requestLoad queues creation of
 * the ad, loadSplashAd starts the fetch and stores it in splashAd, and the shared listener turns
 * SDK callbacks into the base class's attach, show, click, close and error calls. requestShow
 * needs a stored ad and a parent view from the host. release drops the ad, so isReady and
 * getMediaType fall back to false and -1.
 */
package ad.nativeexpress

import android.view.ViewGroup
import app.ads.core.BaseAdContainer
import app.ad.host.AdHost
import app.ads.request.config.logging.AdLogger
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.runtime.AppContext
import app.util.function.ValueMap
import app.log3.Logger
import com.tk.pws.StringCipher
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.tk.pws.StringDecoder

/** Full-screen splash ad adapter built on [SplashAD]. */
class SplashAdAdapter(adInfo: EventRecord) : BaseAdContainer(adInfo) {

    /**
     * Set by loadSplashAd and cleared by release. Null means no ad is held.
     */
    private var splashAd: SplashAD? = null

    override val adInfo: EventRecord = adInfo

    override fun requestLoad(placementId: String, adParams: ValueMap?): Boolean {
        Logger.log(
            AdLogger.instance,
            StringDecoder.decryptString(byteArrayOf(), 8),
            StringDecoder.decryptString(byteArrayOf(), 82) + placementId
        )
        // Loading runs later through ServiceSingleton, so the true returned here only means the
        // request was queued. The result arrives through the listener callbacks.
        ServiceSingleton.post { loadSplashAd(placementId, this) }
        return true
    }

    /**
     * Base cleanup runs first, then the ad is dropped so later calls see no ad.
     */
    override fun release() {
        super.release()
        splashAd = null
    }

    override fun isReady(): Boolean = splashAd?.isValid() ?: false

    /**
     * Passes the held ad, which may be null, and all three arguments to sendLossNotice and returns
     * its answer.
     */
    override fun isAllowed(v1: Int, v2: Int, blob: String): Boolean =
        NativeAdViews.Instance.sendLossNotice(splashAd, v1, v2, blob)

    /**
     * Gives the held ad's eCPM, or -1 when no ad is stored.
     */
    override fun getMediaType(): Int = splashAd?.getECPM() ?: -1

    override fun isRestricted(v1: Int): Boolean =
        NativeAdViews.Instance.sendWinNotice(splashAd, v1)

    /**
     * Fails with 500300 when no ad is stored and with 500303 when the host has no parent view.
     * Only when both are present is the ad shown inside that parent.
     */
    override fun requestShow(builder: RequestBuilder, adParams: ValueMap?, adHost: AdHost): Boolean {
        val ad = splashAd
        if (ad == null) {
            onAdError(500300, StringDecoder.decryptString(byteArrayOf(), 12))
            return false
        }
        val parent: ViewGroup? = adHost.getParent()
        if (parent == null) {
            onAdError(500303, StringDecoder.decryptString(byteArrayOf(), 112))
            return false
        }
        ad.showFullScreenAd(parent)
        return true
    }

    private val listener = object : SplashADListener {
        override fun onADDismissed() {
            Logger.log(
                AdLogger.instance,
                StringDecoder.decryptString(byteArrayOf(), 116),
                StringCipher.decryptString(byteArrayOf(), 52)
            )
            onAdClose()
        }

        // A missing error becomes code 0 with an empty message. While the ad is showing, the
        // failure goes to onAdError; otherwise it goes to reportError.
        override fun onNoAD(err: AdError?) {
            val code = err?.errorCode ?: 0
            val msg = err?.errorMsg.orEmpty()
            Logger.log(
                AdLogger.instance,
                StringDecoder.decryptString(byteArrayOf(), 176),
                StringDecoder.decryptString(byteArrayOf(), 214) + code +
                    StringDecoder.decryptString(byteArrayOf(), 106) + msg
            )
            if (isShowing()) onAdError(code, msg) else reportError(code, msg)
        }

        // Only logs. Exposure is counted in onADExposure instead.
        override fun onADPresent() {
            Logger.log(
                AdLogger.instance,
                StringCipher.decryptString(byteArrayOf(), 253),
                StringCipher.decryptString(byteArrayOf(), 45)
            )
        }

        // Hands this adapter to attach once the fetch succeeds. The expiry value is only logged.
        override fun onADLoaded(expireMs: Long) {
            Logger.log(
                AdLogger.instance,
                StringDecoder.decryptString(byteArrayOf(), 137),
                StringCipher.decryptString(byteArrayOf(), 200) + expireMs
            )
            attach(this@SplashAdAdapter)
        }

        override fun onADExposure() {
            Logger.log(
                AdLogger.instance,
                StringCipher.decryptString(byteArrayOf(), 168),
                StringCipher.decryptString(byteArrayOf(), 172)
            )
            onAdShow2()
        }

        override fun onADClicked() {
            Logger.log(
                AdLogger.instance,
                StringCipher.decryptString(byteArrayOf(), 189),
                StringDecoder.decryptString(byteArrayOf(), 235)
            )
            onAdClick()
        }

        // Countdown ticks are only logged.
        override fun onADTick(remainMs: Long) {
            Logger.log(
                AdLogger.instance,
                StringCipher.decryptString(byteArrayOf(), 139),
                StringDecoder.decryptString(byteArrayOf(), 133) + remainMs
            )
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decryptString(byteArrayOf(), 11)

        private fun loadSplashAd(placementId: String, adapter: SplashAdAdapter) {
            // Uses the adapter's own listener, so every SDK callback reaches this instance.
            val ad = SplashAD(AppContext.getContext(), placementId, adapter.listener, 0)
            ad.fetchFullScreenAdOnly()
            // The field is set as soon as the fetch call returns, whether or not loading has
            // finished.
            adapter.splashAd = ad
        }
    }
}
