/*
 * Adapts a Baidu splash ad to the shared ad-container lifecycle. requestLoad posts loadAd through
 * DefaultAdPolicy, which creates and loads a SplashAd wired to the listener. The listener's
 * onADLoaded records the eCPM level, marks the cache ready and calls attach, so isReady and
 * getMediaType report on the loaded ad. requestShow displays the ad in the host's parent view, bid
 * outcomes are passed to the SDK only when adInfo.isEnabled, and release destroys the ad.
 */
package ad.rewardvideo

import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import app.ads.core.BaseAdContainer
import app.ad.host.AdHost
import app.ads.sdk.common.log.AdLogger
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ad.service.policy.DefaultAdPolicy
import app.runtime.AppContext
import app.util.function.ValueMap
import app.log3.Logger
import app.codec2.decryptString

internal class SplashAdapter(record: EventRecord) : BaseAdContainer(record) {
    private var splashAd: SplashAd? = null
    /**
     * Stays null until onADLoaded gets a non-empty level; for example "120" becomes 120, otherwise
     * getMediaType returns -1.
     */
    private var ecpm: Int? = null
    /**
     * Only ever set to true, in onADLoaded; nothing here clears it.
     */
    private val cacheReady = AtomicBoolean()

    private fun loadAd(s: String) {
        Logger.log(AdLogger.instance, decryptString(byteArrayOf(), 185), decryptString(byteArrayOf(), 179) + s)
        // Requests a fixed 360 by 640 size.
        val parameters = RequestParameters.Builder()
            .setHeight(640)
            .setWidth(360)
            .addExtra(StringDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 80))
            .addExtra(StringDecoder.decode(byteArrayOf(), 173), decryptString(byteArrayOf(), 132))
            .addExtra(StringDecoder.decode(byteArrayOf(), 78), StringDecoder.decode(byteArrayOf(), 184))
            .build()
        // The listener is a property initialised at construction, so it already exists when this
        // posted call runs.
        splashAd = SplashAd(AppContext.getContext(), s, parameters, listener)
        splashAd?.load()
    }

    override fun release() {
        super.release()
        // Reads the field once so the null check and destroy act on the same object.
        val ad = splashAd
        if (ad != null) {
            ad.destroy()
        }
    }

    override fun isReady(): Boolean = splashAd != null && cacheReady.get()

    // Reports a lost bid to the SDK when bidding is enabled
    override fun isAllowed(code: Int, extra: Int, value: String): Boolean {
        if (adInfo.isEnabled) {
            splashAd?.biddingFail(code.toString())
            return true
        }
        return false
    }

    override fun getMediaType(): Int =
        ecpm ?: -1

    // Reports a won bid to the SDK when bidding is enabled
    override fun isRestricted(code: Int): Boolean {
        if (adInfo.isEnabled) {
            splashAd?.biddingSuccess(code.toString())
            return true
        }
        return false
    }

    override fun requestLoad(s: String, value: ValueMap?): Boolean {
        // Loading is deferred, so true only means the request was queued; failures arrive later
        // through onAdFailed.
        DefaultAdPolicy.INSTANCE.post { loadAd(s) }
        return true
    }

    override fun requestShow(request: RequestBuilder, value: ValueMap?, host: AdHost): Boolean {
        Logger.log(AdLogger.instance, StringDecoder.decode(byteArrayOf(), 77), decryptString(byteArrayOf(), 71))
        val ad = splashAd
        if (ad == null) {
            // With no SplashAd created yet, showing fails with code 500300 instead of throwing.
            onAdError(500300, StringDecoder.decode(byteArrayOf(), 228))
            return false
        }
        ad.show(host.parent)
        return true
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 152)
    }

    private val listener = object : SplashInteractionListener {
        override fun onADLoaded() {
            Logger.log(AdLogger.instance, StringDecoder.decode(byteArrayOf(), 167), StringDecoder.decode(byteArrayOf(), 159))
            val ad = splashAd
            val l = ad?.getECPMLevel()
            Logger.log(AdLogger.instance, decryptString(byteArrayOf(), 133), StringDecoder.decode(byteArrayOf(), 99) + l)
            if (!l.isNullOrEmpty()) {
                ecpm = l.toInt()
            }
            // compareAndSet leaves the flag true if a later load reports again.
            cacheReady.compareAndSet(false, true)
            // Runs after ecpm and the flag are set, so the container is attached with its price
            // and readiness already in place.
            attach(this@SplashAdapter)
        }

        override fun onAdCacheFailed() {
            Logger.log(AdLogger.instance, StringDecoder.decode(byteArrayOf(), 41), decryptString(byteArrayOf(), 124))
        }

        override fun onAdCacheSuccess() {
            Logger.log(AdLogger.instance, decryptString(byteArrayOf(), 159), decryptString(byteArrayOf(), 39))
        }

        override fun onAdDismissed() {
            onAdClose()
        }

        override fun onLpClosed() {}
        override fun onAdClick() {
            this@SplashAdapter.onAdClick()
        }
        override fun onAdFailed(s: String?) {
            Logger.log(AdLogger.instance, StringDecoder.decode(byteArrayOf(), 7), decryptString(byteArrayOf(), 43) + s)
            // A null SDK message is reported as an empty string with code 500302.
            reportError(500302, s ?: "")
        }
        override fun onAdPresent() {
            this@SplashAdapter.onAdShow2()
        }
    }
}
