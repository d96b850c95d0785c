/*
 * Wraps a TTAdSdk feed ad so the NativeAdContainer2 base can load, describe, show and bill it.
 * requestLoad posts loadAd to the main thread, which asks the SDK for one feed ad. On success,
 * feedAdListener stores the first result in nativeAd, reads its price and calls attach; on failure
 * it calls reportError instead. After that, getNativeData turns the loaded ad into a ViewRequest
 * whose holder registers the caller's views, and clicks and impressions come back through
 * interactionListener. nativeAd is the shared state: getNativeData, isReady and the win and loss
 * reports all depend on a finished load.
 */
package ads.adapter.rewardvideo

import android.view.View
import ad.config.probe.AdConfigProbe
import app.ads.core.adapter.ui.MainThread
import app.ad.service.splash.policy.NativeAdViewFactory
import app.ads.core.NativeAdContainer2
import app.ads.core.model.log.AdLogger
import app.ads.request.config.slot.ApiException
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ads.request.config.slot.ViewRequest
import app.ui.row.ViewRefs
import app.util.function.SingleConsumer
import app.runtime.AppContext
import app.util.function.ValueMap
import com.tk.pws.StringDecoder.decodeText
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.tk.pws.StringDecoder

class NativeFeedAd(private val adParams: EventRecord) : NativeAdContainer2(adParams) {
    /**
     * A new instance is created on every loadAd, and release clears it.
     */
    private var adNative: TTAdNative? = null
    private var nativeAd: TTFeedAd? = null
    /**
     * Null when the media extra info has no Int under the key read in onFeedAdLoad; getMediaType
     * reports that case as -1.
     */
    private var price: Int? = null

    @Throws(ApiException::class)
    override fun getNativeData(ad: RequestBuilder): ViewRequest {
        AdLogger.instance.log(
            StringDecoder.decryptString(byteArrayOf(), 76),
            StringDecoder.decryptString(byteArrayOf(), 20)
        )
        // Calling this before onFeedAdLoad has stored an ad fails with code 500300, so callers
        // should wait for attach.
        if (nativeAd == null) {
            throw ApiException(500300, decodeText(byteArrayOf(), 102))
        }
        val title = nativeAd?.getTitle() ?: ""
        val desc = nativeAd?.getDescription() ?: ""
        val picUrl = nativeAd?.getIcon()?.getImageUrl() ?: ""
        val buttonText =
            nativeAd?.getButtonText() ?: StringDecoder.decryptString(
                byteArrayOf(), 135
            )
        // 按图片模式确定素材类型，其余情况为 1
        var type = 1
        when (nativeAd?.getImageMode()) {
            5 -> type = 3
            4 -> type = 2
        }
        // Image URLs keep the SDK's order; the list stays empty when the ad has no images.
        val imageList = nativeAd?.getImageList()
        val list: MutableList<String> = ArrayList<String>()
        if (!imageList.isNullOrEmpty()) {
            for (pic in imageList) {
                AdLogger.instance.log(
                    decodeText(byteArrayOf(), 141),
                    StringDecoder.decryptString(byteArrayOf(), 192) + pic.getImageUrl()
                )
                list.add(pic.getImageUrl())
            }
        }
        val codeStr = nativeAd?.getInteractionType()?.toString() ?: ""
        put(decodeText(byteArrayOf(), 163), title)
        put(decodeText(byteArrayOf(), 153), desc)
        put(StringDecoder.decryptString(byteArrayOf(), 172), codeStr)
        // The earlier null check is what lets this non-null assertion stand.
        val videoView: View = NativeAdViewFactory.createAdView(nativeAd!!)
        AdLogger.instance.log(
            StringDecoder.decryptString(byteArrayOf(), 208), StringDecoder.decryptString(
                byteArrayOf(), 116
            ) + type + StringDecoder.decryptString(byteArrayOf(), 69) + videoView
        )
        val nativeData: ViewRequest = ViewRequest(
            0,
            title,
            desc,
            videoView,
            type,
            list, buttonText,
            picUrl
        )
        // The ad logo travels as the tag so the caller can draw it beside the material.
        nativeData.tag = nativeAd?.getAdLogo()
        // View registration waits until the caller has inflated its layout and passes ViewRefs to
        // this consumer.
        nativeData.holder = SingleConsumer { viewRefs ->
            registerView(viewRefs)
        }
        return nativeData
    }

    /**
     * Logs and returns without registering when there is no container or the container has no
     * children yet. That means the holder must be invoked after the views are added.
     */
    private fun registerView(viewRefs: ViewRefs) {
        val container = viewRefs.container
        if (container == null) {
            AdLogger.instance.log(
                decodeText(byteArrayOf(), 197),
                decodeText(byteArrayOf(), 114)
            )
            return
        }
        if (container.getChildCount() <= 0) {
            AdLogger.instance.log(
                StringDecoder.decryptString(byteArrayOf(), 120),
                decodeText(byteArrayOf(), 143)
            )
            return
        }
        // Which SDK overload is used depends on whether the layout supplies a dedicated action
        // view.
        if (viewRefs.actionView == null) {
            nativeAd?.registerViewForInteraction(
                container,
                viewRefs.allViews, viewRefs.childViews, interactionListener
            )
        } else {
            nativeAd?.registerViewForInteraction(
                container,
                viewRefs.allViews, viewRefs.childViews, viewRefs.actionView, interactionListener
            )
        }
    }

    override fun isReady(): Boolean {
        return nativeAd != null
    }


    /**
     * Only when adInfo.isEnabled, this reports a loss to the SDK, with price converted to Double
     * and winReason. For example, price 120 is sent as 120.0. Returns false without contacting the
     * SDK otherwise.
     */
    override fun isAllowed(price: Int, ecpm: Int, winReason: String): Boolean {
        if (adInfo.isEnabled) {
            nativeAd?.loss(price * 1.0, winReason, null)
            return true
        }
        return false
    }

    override fun getMediaType(): Int {
        if (price == null) {
            return -1
        }
        return price!!
    }

    /**
     * Only when adInfo.isEnabled, this reports a win at the given ecpm as a Double.
     */
    override fun isRestricted(ecpm: Int): Boolean {
        if (adInfo.isEnabled) {
            nativeAd?.win(ecpm * 1.0)
            return true
        }
        return false
    }

    /**
     * Always returns true because the result arrives later through feedAdListener, not through
     * this return value.
     */
    override fun requestLoad(key: String, ad: ValueMap?): Boolean {
        MainThread.post { loadAd(key) }
        return true
    }

    override val adInfo: EventRecord get() {
        return adParams
    }

    override fun release() {
        super.release()
        // 释放头条广告相关资源
        adNative = null
        if (nativeAd != null) {
            nativeAd!!.destroy()
        }
    }

    private fun loadAd(key: String) {
        AdLogger.instance.log(
            decodeText(byteArrayOf(), 150),
            decodeText(byteArrayOf(), 203)
        )

        // The ad native is built from the application context returned by AppContext.
        adNative = TTAdSdk.getAdManager().createAdNative(AppContext.getContext())
        // Requests exactly one ad for the slot key, with an accepted image size of 640 by 320.
        val adSlot = AdSlot.Builder()
            .setCodeId(key)
            .setImageAcceptedSize(
                640,
                320
            )
            .setAdCount(1)
            .build()

        adNative?.loadFeedAd(adSlot, feedAdListener)
    }

    private val interactionListener: TTNativeAd.AdInteractionListener =
        object : TTNativeAd.AdInteractionListener {
            // Both the general click and the creative click end in onAdClick, so the base class
            // cannot tell them apart.
            override fun onAdClicked(
                view: View?,
                ad: TTNativeAd?
            ) {
                AdLogger.instance.log(
                    decodeText(byteArrayOf(), 220),
                    StringDecoder.decryptString(byteArrayOf(), 138)
                )
                onAdClick()
            }

            override fun onAdCreativeClick(
                view: View?,
                ad: TTNativeAd?
            ) {
                AdLogger.instance.log(
                    decodeText(byteArrayOf(), 196),
                    decodeText(byteArrayOf(), 143)
                )
                onAdClick()
            }

            override fun onAdShow(ad: TTNativeAd?) {
                AdLogger.instance.log(
                    decodeText(byteArrayOf(), 194),
                    decodeText(byteArrayOf(), 139)
                )
                onAdShow2()
            }
        }
    private val feedAdListener: TTAdNative.FeedAdListener = object : TTAdNative.FeedAdListener {
        override fun onFeedAdLoad(ads: MutableList<TTFeedAd?>?) {
            AdLogger.instance.log(
                StringDecoder.decryptString(
                    byteArrayOf(), 143
                ), decodeText(byteArrayOf(), 130)
            )
            // A null or empty result is reported with 500300, the same code getNativeData uses
            // when no ad is present.
            if (ads == null || ads.size <= 0) {
                reportError(500300, decodeText(byteArrayOf(), 32))
                return
            }
            // Only the first element is used, which matches setAdCount(1) in loadAd.
            val feedAd = ads.get(0)
            handleMediaInfo(feedAd)
            // The safe cast gives null both for a missing entry and for a value that is not an
            // Int.
            price = feedAd?.getMediaExtraInfo()
                ?.get(decodeText(byteArrayOf(), 217)) as? Int
            nativeAd = feedAd
            // nativeAd is set before attach, so isReady already returns true when the container is
            // notified.
            attach(this@NativeFeedAd)
        }

        override fun onError(code: Int, msg: String?) {
            AdLogger.instance.log(
                StringDecoder.decryptString(byteArrayOf(), 82),
                decodeText(byteArrayOf(), 151) + code + decodeText(byteArrayOf(), 171) + msg
            )
            // A null or empty SDK message is replaced with fixed text, so reportError always
            // receives a message.
            if (msg.isNullOrEmpty()) {
                reportError(code, decodeText(byteArrayOf(), 103))
            } else {
                reportError(code, msg)
            }
        }
    }

    /**
     * Passes the whole feed ad to AdConfigProbe.scanForConfig. Version and channel are stored
     * through put only when they are non-empty, so blank values never overwrite earlier entries.
     */
    private fun handleMediaInfo(extras: Any?) {
        if (extras != null) {
            val `object` = AdConfigProbe.scanForConfig(extras)
            if (`object` != null) {
                if (`object`.version.length > 0) {
                    put(decodeText(byteArrayOf(), 12), `object`.version)
                }
                if (`object`.channel.length > 0) {
                    put(decodeText(byteArrayOf(), 239), `object`.channel)
                }
            }
        }
    }

    companion object {
        @JvmField
        val logTag6: String = StringDecoder.decryptString(byteArrayOf(), 36)
    }
}
