/*
 * Wraps one Kuaishou native ad as a container in the host's ad pipeline. requestLoad posts a
 * one-ad load through ConfigHolder, and loadListener receives the result: it stores the first ad
 * and its eCPM, then calls attach, or reports an error. createSlot then turns the stored ad into a
 * ViewRequest whose holder registers click tracking once the row's views exist. isAllowed and
 * isRestricted pass bidding results back to the SDK, and release drops the ad.
 */
package app.ads.request.fullscreen.video

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import app.ad.host.AdHost
import app.ads.request.config.log.LogLevel
import app.ui.row.ViewRefs
import app.ads.request.config.slot.ApiException
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ads.request.config.slot.ViewRequest
import app.ads.core.NativeAdContainer2
import app.error.ActivityTracker
import app.ad.init.kuaishou.NativeAdViewFactory
import app.ad.init.kuaishou.ConfigHolder
import app.util.function.SingleConsumer
import app.util.function.ValueMap
import com.tk.pws.StringCipher
import app.log.device.AdLogger
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.tk.pws.StringDecoder

/**
 * 快手原生广告容器
 */
class AnalyticsHub(private val host3: EventRecord) : NativeAdContainer2(host3) {

    /**
     * Holds the first ad of the latest successful load. isReady depends on it being non-null, and
     * createSlot throws without it.
     */
    private var nativeAd: KsNativeAd? = null
    /**
     * Holds the eCPM read from the stored ad. It stays null until a load succeeds or if the SDK
     * returns none.
     */
    private var ecpm: Int? = null

    companion object {
        private val LOG_TAG = StringCipher.decryptString(byteArrayOf(), 246)

        fun getTag(): String = LOG_TAG

        // 注册点击监听
        private fun registerClickListener(ad: KsNativeAd, activity: Activity, hub: AnalyticsHub, refs: ViewRefs) {
            // With a null container nothing is registered, so clicks and shows are never forwarded
            // to the hub. Every view in allViews is registered as clickable.
            refs.container?.let {
                val clickableItems: List<View> = refs.allViews
                ad.registerViewForInteraction(activity, it, clickableItems, NativeAdInteractionListener(hub))
            }
        }

        // 加载广告
        private fun loadNativeAd(s: String, hub: AnalyticsHub) {
            AdLogger.log(LogLevel.DEBUG, LOG_TAG, StringDecoder.decryptString(byteArrayOf(), 107))
            // The params text must parse as a Long, or toLong throws before any request. adNum(1)
            // asks for one ad.
            val scene = KsScene.Builder(s.toLong())
                .adNum(1)
                .build()
            // Without a load manager the method returns, so neither listener callback ever runs
            // for this request.
            val loadManager: KsLoadManager = KsAdSDK.getLoadManager() ?: return
            loadManager.loadNativeAd(scene, hub.loadListener)
        }

        fun setNativeAd(hub: AnalyticsHub, ad: KsNativeAd) {
            hub.nativeAd = ad
        }

        fun setEcpm(hub: AnalyticsHub, ecpm: Int?) {
            hub.ecpm = ecpm
        }

        fun getNativeAd(hub: AnalyticsHub): KsNativeAd? = hub.nativeAd
    }

    // 广告加载监听器
    private val loadListener = object : KsLoadManager.NativeAdListener {
        override fun onError(code: Int, message: String?) {
            AdLogger.log(
                LogLevel.DEBUG,
                LOG_TAG,
                StringCipher.decryptString(byteArrayOf(), 85) + code + StringCipher.decryptString(byteArrayOf(), 220) + message
            )
            // Replaces a null or empty SDK message with a fixed text before reporting; the SDK
            // error code is passed through unchanged.
            if (message.isNullOrEmpty()) {
                reportError(code, StringCipher.decryptString(byteArrayOf(), 211))
            } else {
                reportError(code, message)
            }
        }

        override fun onNativeAdLoad(list: List<KsNativeAd>?) {
            AdLogger.log(LogLevel.DEBUG, LOG_TAG, StringCipher.decryptString(byteArrayOf(), 193))
            // An empty or null list is reported with code 500300, the same code createSlot throws
            // when no ad is stored.
            if (list.isNullOrEmpty()) {
                reportError(500300, StringDecoder.decryptString(byteArrayOf(), 176))
                return
            }
            // Only the first ad is kept. The eCPM is read back from the stored ad, and attach runs
            // only after both fields are set.
            setNativeAd(this@AnalyticsHub, list[0])
            setEcpm(this@AnalyticsHub, getNativeAd(this@AnalyticsHub)?.getECPM())
            attach(this@AnalyticsHub)
        }
    }

    override val adInfo: EventRecord
        get() = host3

    override fun release() {
        super.release()
        nativeAd = null
    }

    override fun createSlot(builder: RequestBuilder, host: AdHost): ViewRequest {
        AdLogger.log(LogLevel.DEBUG, LOG_TAG, StringDecoder.decryptString(byteArrayOf(), 241))
        val ksAd = nativeAd
        if (ksAd == null) {
            throw ApiException(500300, StringCipher.decryptString(byteArrayOf(), 40))
        }

        // Prefers the host's activity and falls back to the tracked current one. With neither, it
        // reports and throws code 500304.
        val activity = host.getActivity() ?: ActivityTracker.instance.currentActivity
        if (activity == null) {
            reportError(500304, StringDecoder.decryptString(byteArrayOf(), 8))
            throw ApiException(500304, StringDecoder.decryptString(byteArrayOf(), 248))
        }

        val title = ksAd.getProductName() ?: ""
        val desc = ksAd.getAdDescription() ?: ""
        val icon = ksAd.getAppIconUrl() ?: ""
        val adTag = StringDecoder.decryptString(byteArrayOf(), 5)

        put(StringCipher.decryptString(byteArrayOf(), 97), title)
        put(StringDecoder.decryptString(byteArrayOf(), 238), desc)

        // Material type 1 becomes view type 3 and any other type becomes 1, for example 1 gives
        // count 3 and 2 gives count 1.
        val viewType = if (ksAd.getMaterialType() == 1) 3 else 1
        AdLogger.log(LogLevel.DEBUG, LOG_TAG, StringCipher.decryptString(byteArrayOf(), 63) + ksAd.getMaterialType())

        val imageUrls = ArrayList<String>()
        // A null image list leaves imageUrls empty.
        ksAd.getImageList()?.forEach { imageUrls.add(it.getImageUrl()) }

        val adView = NativeAdViewFactory.createView(ksAd)
        AdLogger.log(
            LogLevel.DEBUG,
            LOG_TAG,
            StringDecoder.decryptString(byteArrayOf(), 117) + viewType + StringDecoder.decryptString(byteArrayOf(), 81) + adView
        )

        val request = ViewRequest(
            id = 0,
            title = title,
            subtitle = desc,
            view = adView,
            count = viewType,
            items = imageUrls,
            description = adTag,
            footer = icon
        )
        request.tag = ksAd.getAdSourceLogoUrl(0)

        // Click registration is deferred until the consumer receives the row's view refs. It uses
        // the activity captured above.
        request.holder = SingleConsumer { refs ->
            registerClickListener(ksAd, activity, this@AnalyticsHub, refs)
        }

        return request
    }

    /**
     * When the record is disabled, nothing is reported and the method returns false. Otherwise it
     * sends an exposure-failed report with reason 2 and the winning score, and returns true even
     * if no ad is stored.
     */
    override fun isAllowed(score: Int, idx: Int, sdkTag: String): Boolean {
        if (!adInfo.isEnabled) return false
        val report = AdExposureFailedReason()
        report.winEcpm = score
        nativeAd?.reportAdExposureFailed(2, report)
        return true
    }

    /**
     * Returns the stored eCPM, or -1 when none is known.
     */
    override fun getMediaType(): Int = ecpm ?: -1

    /**
     * Passes the bid to the stored ad only when the record is enabled. The method returns true
     * even if no ad is stored.
     */
    override fun isRestricted(bid: Int): Boolean {
        if (!adInfo.isEnabled) return false
        nativeAd?.setBidEcpm(bid)
        return true
    }

    /**
     * Returns true as soon as the load is posted; success or failure arrives later through
     * loadListener.
     */
    override fun requestLoad(params: String, extras: ValueMap?): Boolean {
        ConfigHolder.INSTANCE.post {
            loadNativeAd(params, this@AnalyticsHub)
        }
        return true
    }

    override fun isReady(): Boolean = nativeAd != null

    /**
     * Always throws; slots for this container come from createSlot.
     */
    override fun getNativeData(builder: RequestBuilder): ViewRequest {
        throw RuntimeException(StringDecoder.decryptString(byteArrayOf(), 151))
    }

    /**
     * Forwards clicks to onAdClick and shows to onAdShow2. The download-dialog callbacks only log.
     */
    class NativeAdInteractionListener(val adHub: AnalyticsHub) : KsNativeAd.AdInteractionListener {
        override fun onAdClicked(view: View, ad: KsNativeAd) {
            AdLogger.log(LogLevel.DEBUG, LOG_TAG, StringCipher.decryptString(byteArrayOf(), 38))
            adHub.onAdClick()
        }

        override fun onAdShow(ad: KsNativeAd) {
            AdLogger.log(LogLevel.DEBUG, LOG_TAG, StringDecoder.decryptString(byteArrayOf(), 177))
            adHub.onAdShow2()
        }

        override fun onDownloadTipsDialogShow() {
            AdLogger.log(LogLevel.DEBUG, LOG_TAG, StringDecoder.decryptString(byteArrayOf(), 113))
        }

        override fun onDownloadTipsDialogDismiss() {
            AdLogger.log(LogLevel.DEBUG, LOG_TAG, StringDecoder.decryptString(byteArrayOf(), 124))
        }

        override fun handleDownloadDialog(listener: DialogInterface.OnClickListener): Boolean {
            AdLogger.log(LogLevel.DEBUG, LOG_TAG, StringDecoder.decryptString(byteArrayOf(), 70))
            // Returning false means this listener does not claim handling of the download dialog.
            return false
        }
    }
}
