/*
 * Loads and shows one splash ad through the SDK's CSJSplashAd within the SimpleAdContainer
 * lifecycle. requestLoad posts the load to DefaultSplashPolicy, and the ad is kept only once it
 * has rendered; failures to load or render go to reportError. requestShow puts the ad's view into
 * the host's parent and routes show, click and close to the base callbacks.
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
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

/** Pangle (CSJ) splash ad: loaded once the SDK is up, shown in the host's container. */
class CsjSplashAdapter(record: EventRecord) : SimpleAdContainer(record) {
    private var splashAd: CSJSplashAd? = null
    /**
     * Null unless the ad's extra info holds an Int under "price". In that case getMediaType
     * returns -1.
     */
    private var price: Int? = null

    override fun requestLoad(adKey: String, details: ValueMap?): Boolean {
        DefaultSplashPolicy.INSTANCE.post {
            val slot = AdSlot.Builder().setCodeId(adKey).build()
            AdSdkInitializer.getAdManager().createAdNative(AppContext.getContext())
                .loadSplashAd(slot, loadListener, LOAD_TIMEOUT_MS)
        }
        // Returns before the posted load runs, so true only means the load was queued.
        return true
    }

    override fun requestShow(request: RequestBuilder, details: ValueMap?, listener: AdHost): Boolean {
        val ad = splashAd
        val parent = listener.parent
        // Fails with 500300 when no ad has rendered yet or has been released, or when the host has
        // no parent view.
        if (ad == null || parent == null) {
            reportError(500300, "splash not ready")
            return false
        }
        ad.setSplashAdListener(showListener)
        // Clears every existing child so that the splash view is the parent's only child.
        parent.removeAllViews()
        parent.addView(ad.splashView)
        return true
    }

    override fun isReady(): Boolean = splashAd != null

    override fun getMediaType(): Int = price ?: -1

    override fun isAllowed(priority: Int, retry: Int, adKey: String): Boolean {
        // When adInfo.isEnabled is false, nothing is sent to the ad and false is returned.
        // Otherwise priority, as a double, and adKey go to the ad's loss call.
        val bidding = adInfo.isEnabled
        if (bidding) splashAd?.loss(priority.toDouble(), adKey, null)
        return bidding
    }

    override fun isRestricted(format: Int): Boolean {
        val bidding = adInfo.isEnabled
        if (bidding) splashAd?.win(format.toDouble())
        return bidding
    }

    override fun release() {
        super.release()
        // Clearing the ad after the base release makes isReady false and later requestShow calls
        // fail.
        splashAd = null
    }

    private val loadListener = object : TTAdNative.CSJSplashAdListener {
        // A load alone is ignored; the ad counts as ready only after onSplashRenderSuccess.
        override fun onSplashLoadSuccess(ad: CSJSplashAd) {}

        override fun onSplashLoadFail(error: CSJAdError) = reportError(error.code, error.msg.orEmpty())

        override fun onSplashRenderSuccess(ad: CSJSplashAd) {
            splashAd = ad
            // A price held as Long or Double fails the Int cast and leaves price null.
            price = ad.mediaExtraInfo["price"] as? Int
            attach(this@CsjSplashAdapter)
        }

        override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) = reportError(error.code, error.msg.orEmpty())
    }

    private val showListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(ad: CSJSplashAd) = onAdShow2()

        override fun onSplashAdClick(ad: CSJSplashAd) = onAdClick()

        override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) = onAdClose()
    }

    private companion object {
        /**
         * The timeout passed to loadSplashAd.
         */
        const val LOAD_TIMEOUT_MS = 3500
    }
}
