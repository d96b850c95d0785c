/*
 * Loads one express-style native ad through the ByteDance open ad SDK and adapts it to the
 * NativeAdContainer2 contract. requestLoad posts loadAd onto DefaultSplashPolicy.INSTANCE, loadAd
 * starts the SDK request, and loadListener receives the result asynchronously. On success it
 * stores the ad, its extracted info and its ecpm, then calls attach. getNativeData later renders
 * the stored ad and returns a ViewRequest whose holder moves the SDK view into a container. Bid
 * outcomes go back to the SDK through win and loss, and release destroys the ad.
 */
package ads.adapter.rewardvideo

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ad.config.probe.AdConfigProbe
import app.ad.service.splash.policy.DefaultSplashPolicy
import app.ads.core.NativeAdContainer2
import app.ads.request.config.slot.ApiException
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ads.request.config.slot.ViewRequest
import app.codec2.decryptString
import app.device.AdLogger
import app.error.ActivityTracker
import app.log3.Logger
import app.model3.AppInfo2
import app.runtime.AppContext
import app.runtime.DisplayUtils
import app.ui.row.ViewRefs
import app.util.function.SingleConsumer
import app.util.function.ValueMap
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener
import com.tk.pws.StringDecoder

class NativeExpressAd(private val adParams: EventRecord) : NativeAdContainer2(adParams) {
    /**
     * Assigned only by loadListener on a successful load. isReady and getNativeData both treat
     * non-null as "loaded".
     */
    private var expressAd: TTNativeExpressAd? = null
    private var adNative: TTAdNative? = null
    /**
     * Stays null when the media extra map lacks the key or holds a non-Int value, because the read
     * uses an as? cast.
     */
    private var ecpm: Int? = null

    companion object {
        private val TAG = decryptString(byteArrayOf(), 221)
        fun getTag(): String = TAG


        private fun setExpressAd(o: NativeExpressAd, ad: TTNativeExpressAd?) {
            o.expressAd = ad
        }

        /**
         * A View can have only one parent, so the view is removed from any earlier parent before
         * addView, which would otherwise throw IllegalStateException. With no container it returns
         * before adding anything. With no current activity the view is added but no dislike
         * callback is registered.
         */
        private fun addExpressView(
            view: View,
            ad: TTNativeExpressAd,
            request: ViewRequest,
            refs: ViewRefs,
        ) {
            val group: ViewGroup = refs.getContainer() ?: return
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            val parent = view.parent
            if (parent != null) (parent as ViewGroup).removeView(view)
            group.addView(view, params)
            val activity = ActivityTracker.instance.currentActivity ?: return
            ad.setDislikeCallback(
                activity,
                DislikeListener(request)
            )
        }

        /**
         * Only one ad is requested (setAdCount(1)). adNative is kept on the instance so release
         * can drop it. The outcome arrives later through loadListener, not through this call.
         */
        private fun loadAd(o: NativeExpressAd, posId: String) {
            Logger.log(
                AdLogger.LogChannel.AD,
                getTag(),
                decryptString(byteArrayOf(), 172)
            )
            o.adNative = TTAdSdk
                .getAdManager()
                .createAdNative(AppContext.getContext())
            val slot = AdSlot.Builder()
                .setCodeId(posId)
                .setExpressViewAcceptedSize(380f, 0f)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build()
            o.adNative?.loadNativeExpressAd(
                slot,
                o.loadListener
            )
        }


        /**
         * Every ad this instance loads reports its events into this same instance's listener.
         */
        private fun getInteractionListener(o: NativeExpressAd): AdInteractionListener {
            return o.interactionListener!!
        }


        private fun setEcpm(o: NativeExpressAd, v: Int?) {
            o.ecpm = v
        }


        private fun handleAdInfo(o: NativeExpressAd, ad: Any?) {
            o.applyAdInfo(ad)
        }
    }
    /**
     * Click, show and dismiss are forwarded to the base class hooks. Render success and render
     * failure are only logged, so a failed render triggers no reportError here.
     */
    private val interactionListener = object : AdInteractionListener {
        override fun onAdClicked(view: View, type: Int) {
            Logger.log(
                AdLogger.LogChannel.AD,
                getTag(),
                decryptString(byteArrayOf(), 172)
            )
            this@NativeExpressAd.onAdClick()
        }

        override fun onAdShow(view: View, type: Int) {
            Logger.log(
                AdLogger.LogChannel.AD,
                getTag(),
                decryptString(byteArrayOf(), 179)
            )
            this@NativeExpressAd.onAdShow2()
        }

        override fun onRenderFail(view: View, msg: String, code: Int) {
            Logger.log(
                AdLogger.LogChannel.AD,
                getTag(),
                decryptString(byteArrayOf(), 97)
            )
        }

        override fun onRenderSuccess(view: View, width: Float, height: Float) {
            Logger.log(
                AdLogger.LogChannel.AD,
                getTag(),
                StringDecoder.decode(byteArrayOf(), 144)
            )
        }

        override fun onAdDismiss() {
            Logger.log(
                AdLogger.LogChannel.AD,
                getTag(),
                decryptString(byteArrayOf(), 163)
            )
            this@NativeExpressAd.onAdClose()
        }
    }

    /**
     * A null or empty list is reported with code 500300 and nothing is stored, so isReady stays
     * false. When several ads arrive, only the first is used.
     */
    private val loadListener = object : NativeExpressAdListener {
        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
            if (ads.isNullOrEmpty()) {
                reportError(
                    500300,
                    StringDecoder.decode(byteArrayOf(), 183)
                )
                return
            }
            // attach runs last, after the ad and its listener are stored, so isReady already
            // returns true when attach executes.
            val ad: TTNativeExpressAd? = ads[0]
            handleAdInfo(this@NativeExpressAd, ad)
            setEcpm(
                this@NativeExpressAd,
                ad?.mediaExtraInfo?.get(decryptString(
                    byteArrayOf(),
                    186
                )) as? Int
            )
            setExpressAd(this@NativeExpressAd, ad)
            ad?.setExpressInteractionListener(getInteractionListener(this@NativeExpressAd))
            attach(this@NativeExpressAd)
        }

        // A null or empty SDK message is replaced by a fixed fallback text. The SDK's code is
        // passed through unchanged either way.
        override fun onError(code: Int, msg: String?) {
            if (msg.isNullOrEmpty()) {
                reportError(
                    code,
                    StringDecoder.decode(byteArrayOf(), 54)
                )
            } else {
                reportError(code, msg)
            }
        }
    }

    /**
     * When the user picks a dislike option, it invokes the ViewRequest's onClickListener, if one
     * is set, with that request's view. Show and cancel only log.
     */
    class DislikeListener(val adView: ViewRequest) : TTAdDislike.DislikeInteractionCallback {
        override fun onShow() {
            Logger.log(
                AdLogger.LogChannel.AD,
                getTag(),
                StringDecoder.decode(byteArrayOf(), 119)
            )
        }

        override fun onSelected(
            index: Int,
            filter: String?,
            enforce: Boolean,
        ) {
            Logger.log(
                AdLogger.LogChannel.AD,
                getTag(), decryptString(
                    byteArrayOf(),
                    17
                ) + index + decryptString(
                    byteArrayOf(),
                    201
                ) + enforce + "]"
            )
            val listener = adView.onClickListener
            if (listener != null) listener.onClick(adView.view)
        }

        override fun onCancel() {
            Logger.log(
                AdLogger.LogChannel.AD,
                getTag(),
                decryptString(
                    byteArrayOf(),
                    199
                )
            )
        }
    }

    /**
     * The base release runs first, then the SDK ad is destroyed and the native loader reference
     * dropped.
     */
    override fun release() {
        super.release()
        expressAd?.destroy()
        adNative = null
    }

    override val adInfo: EventRecord get() {
        return adParams
    }

    override fun isReady(): Boolean {
        return expressAd != null
    }

    // Reports a lost bid to the SDK only when client-side bidding is enabled
    override fun isAllowed(price: Int, topEcpm: Int, reason: String): Boolean {
        // With client bidding off, it returns false without contacting the SDK. With it on, it
        // returns true even when no ad is stored and the loss call is skipped.
        if (adInfo.isClientBidding()) {
            expressAd?.loss(
                price.toDouble(),
                reason,
                null
            )
            return true
        }
        return false
    }

    /**
     * Returns the ecpm read at load time, for example 120 when the extra map held 120, or -1 when
     * none was found.
     */
    override fun getMediaType(): Int {
        return this.ecpm ?: -1
    }

    // Reports a won bid to the SDK only when client-side bidding is enabled
    override fun isRestricted(secondEcpm: Int): Boolean {
        // With client bidding on, secondEcpm is sent as the win price, and the method returns true
        // even when expressAd is null. With it off, it returns false.
        if (adInfo.isClientBidding()) {
            expressAd?.win(
                secondEcpm.toDouble()
            )
            return true
        }
        return false
    }

    /**
     * Always returns true because the load is only scheduled here. params is not used, and success
     * or failure surfaces later through loadListener.
     */
    override fun requestLoad(posId: String, params: ValueMap?): Boolean {
        DefaultSplashPolicy.INSTANCE.post { loadAd(this, posId) }
        return true
    }

    @Throws(ApiException::class)
    override fun getNativeData(adSlot: RequestBuilder): ViewRequest {
        Logger.log(
            AdLogger.LogChannel.AD,
            StringDecoder.decode(byteArrayOf(), 38),
            decryptString(
                byteArrayOf(),
                10
            )
        )
        if (expressAd == null) {
            throw ApiException(
                500300,
                StringDecoder.decode(byteArrayOf(), 219)
            )
        }

        val expressAd: TTNativeExpressAd = this.expressAd as TTNativeExpressAd
        expressAd.render()
        val expressAdView: View = expressAd.expressAdView
        val context = expressAdView.context
        // The placeholder is GONE, so nothing shows until the holder inserts the real express
        // view.
        val view = View(context)
        view.visibility = View.GONE
        val request = ViewRequest(0, "", "", view, 4, null, "", "")
        request.position = DisplayUtils.dpToPx(request.position.toFloat())
        request.position = DisplayUtils.dpToPx(request.retryCount.toFloat())
        // The real view is inserted only when a caller invokes this consumer. A null refs argument
        // throws at the !! assertion.
        request.holder = SingleConsumer { refs ->
            addExpressView(
                expressAdView,
                expressAd,
                request,
                refs!!
            )
        }
        return request
    }

    /**
     * Scans the raw SDK ad object with AdConfigProbe. A null object or null result stores nothing.
     * version and channel are each stored only when non-empty.
     */
    private fun applyAdInfo(data: Any?) {
        if (data == null) return
        val info: AppInfo2? = AdConfigProbe.scanForConfig(data)
        if (info == null) return
        if (info.version.length > 0) {
            put(
                decryptString(
                    byteArrayOf(),
                    176
                ), info.version
            )
        }
        if (info.channel.length > 0) {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    113
                ), info.channel
            )
        }
    }
}
