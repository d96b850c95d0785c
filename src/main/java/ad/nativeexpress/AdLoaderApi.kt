/*
 * Loads one native unified ad from the com.qq.e SDK and turns it into a ViewRequest whose holder
 * later binds the ad to a row's views. requestLoad posts doLoadAd to ServiceSingleton, which
 * builds a NativeUnifiedAD with unifiedListener, and onADLoaded stores the first result in adData
 * before reporting success or failure. getNativeData reads adData, so it needs a finished load and
 * attaches eventListener to that ad. When the holder receives row refs, bindAdToView moves the
 * row's existing children into a NativeAdContainer and binds the ad there. release destroys adData
 * and clears both references.
 */
package ad.nativeexpress

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.ads.core.NativeAdContainer2
import app.ads.request.config.slot.ApiException
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.RequestBuilder
import app.ads.request.config.slot.ViewRequest
import app.codec2.decryptString
import app.device.AdLogger
import app.log3.Logger
import app.runtime.AppContext
import app.ui.row.ViewRefs
import app.util.function.SingleConsumer
import app.util.function.ValueMap
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import com.tk.pws.StringDecoder

/**
 * 腾讯广点通 (GDT) 原生广告拉取器。
 * 继承 [NativeAdContainer2]，管理 [NativeUnifiedAD] 的完整生命周期：
 * 加载、监听、绑定、竞胜/竞败通知与释放。
 */
class AdLoaderApi(private val adContext: EventRecord) : NativeAdContainer2(adContext) {
    /**
     * Assigned only by doLoadAd, which replaces it on every load, and set to null by release.
     */
    private var nativeAd: NativeUnifiedAD? = null
    /**
     * Holds the first ad of the latest load, or null before a load, after an empty result and
     * after release; every query below reads it.
     */
    private var adData: NativeUnifiedADData? = null

    /**
     * The base release runs first; after this, isReady is false and getNativeData throws.
     */
    override fun release() {
        super.release()
        adData?.destroy(); adData = null; nativeAd = null
    }

    /**
     * False when no ad is held, since null compares unequal to true.
     */
    override fun isReady(): Boolean = adData?.isValid == true

    /**
     * Passes the current ad, possibly null, with the bid values to sendLossNotice and returns its
     * answer.
     */
    override fun isAllowed(ecpm: Int, lossticknum: Int, ext: String): Boolean =
        NativeAdViews.Instance.sendLossNotice(adData, ecpm, lossticknum, ext)

    /**
     * Returns the held ad's ecpm, or -1 when nothing is loaded.
     */
    override fun getMediaType(): Int = adData?.ecpm ?: -1

    override fun isRestricted(ecpm: Int): Boolean =
        NativeAdViews.Instance.sendWinNotice(adData, ecpm)

    /**
     * Returns true at once; the real outcome arrives later through unifiedListener as reportLoaded
     * or reportError.
     */
    override fun requestLoad(id: String, opt: ValueMap?): Boolean {
        ServiceSingleton.post { doLoadAd(id, this) }
        return true
    }

    override fun getNativeData(block: RequestBuilder): ViewRequest {
        // Requires a completed load; without an ad it throws ApiException with code 500300.
        val ad = adData
            ?: throw ApiException(500300, StringDecoder.decode(byteArrayOf(), 176))

        val title = ad.title.orEmpty()
        val desc = ad.desc.orEmpty()
        val iconUrl = ad.iconUrl.orEmpty()
        // Null title, desc and icon URL become empty strings, but a null button text gets a
        // fallback string instead.
        val buttonText = ad.buttonText ?: decryptString(byteArrayOf(), 240)

        put(StringDecoder.decode(byteArrayOf(), 40), title)
        put(StringDecoder.decode(byteArrayOf(), 221), desc)

        // Maps adPatternType to the element count: 1 and 3 give 2, 2 gives 3, any other value
        // gives 1; for example pattern 2 yields count 3.
        val elementType = when (ad.adPatternType) {
            1 -> 2
            2 -> 3
            3 -> 2
            else -> 1
        }

        val urls = ad.imgList
        val widget = NativeAdViews.Instance.createAdView(ad)
        Logger.log(
            AdLogger.instance, decryptString(byteArrayOf(), 71),
            decryptString(byteArrayOf(), 148) + elementType + StringDecoder.decode(byteArrayOf(), 1) + widget
        )
        // The listener is attached only here, so exposure and click callbacks arrive only for ads
        // whose data was requested.
        ad.setNativeAdEventListener(eventListener)

        return ViewRequest(
            id = 0, title = title, subtitle = desc,
            view = widget, count = elementType,
            items = urls, description = buttonText, footer = iconUrl
        ).apply {
            // The consumer defers binding until the row's view refs exist, closing over this ad
            // and loader.
            holder = SingleConsumer { re -> bindAdToView(block, ad, this@AdLoaderApi, re) }
        }
    }

    override val adInfo: EventRecord get() = adContext

    // region 监听器 -------------------------------------------------------
    private val unifiedListener = object : NativeADUnifiedListener {
        override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
            Logger.log(
                AdLogger.instance, StringDecoder.decode(byteArrayOf(), 30),
                decryptString(byteArrayOf(), 32) + list?.size
            )
            // Only the first item is kept; a null or empty list stores null, replacing any earlier
            // ad, and reports code -1.
            setAdData(this@AdLoaderApi, list?.firstOrNull())
            if (adData != null) reportLoaded()
            else reportError(-1, decryptString(byteArrayOf(), 44))
        }

        override fun onNoAD(e: AdError?) {
            // A null error is reported as code 0 with an empty message.
            val code = e?.errorCode ?: 0
            val msg = e?.errorMsg ?: ""
            Logger.log(
                AdLogger.instance, StringDecoder.decode(byteArrayOf(), 29),
                StringDecoder.decode(byteArrayOf(), 154) + code + StringDecoder.decode(byteArrayOf(), 120) + msg
            )
            reportError(code, msg)
        }
    }

    private val eventListener = object : NativeADEventListener {
        override fun onADExposed() {
            Logger.log(AdLogger.instance, StringDecoder.decode(byteArrayOf(), 44), decryptString(byteArrayOf(), 114))
            // Exposure is forwarded as onAdReward.
            onAdReward()
        }

        override fun onADClicked() {
            Logger.log(AdLogger.instance, decryptString(byteArrayOf(), 49), StringDecoder.decode(byteArrayOf(), 109))
            onAdClick()
        }

        // Uses the same null mapping as onNoAD but forwards to onAdError, since it fires after a
        // successful load.
        override fun onADError(e: AdError?) {
            val code = e?.errorCode ?: 0
            val msg = e?.errorMsg ?: ""
            Logger.log(
                AdLogger.instance, StringDecoder.decode(byteArrayOf(), 116),
                decryptString(byteArrayOf(), 220) + code + decryptString(byteArrayOf(), 203) + msg
            )
            onAdError(code, msg)
        }

        override fun onADStatusChanged() {
            Logger.log(AdLogger.instance, StringDecoder.decode(byteArrayOf(), 71), decryptString(byteArrayOf(), 93))
        }
    }

    /**
     * Created once per loader on first use: wrap-content size, anchored bottom-end, and handed to
     * bindAdToView.
     */
    private val containerLayoutParams by lazy {
        FrameLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.BOTTOM or Gravity.END
        }
    }

    // endregion ------------------------------------------------------------

    companion object {
        /**
         * Lets companion functions assign the private adData.
         */
        private fun setAdData(adLoader: AdLoaderApi, data: NativeUnifiedADData?) { adLoader.adData = data }
        private fun getNativeAd(adLoader: AdLoaderApi) = adLoader.nativeAd

        private fun doLoadAd(id: String, adLoader: AdLoaderApi) {
            Logger.log(
                AdLogger.instance, StringDecoder.decode(byteArrayOf(), 244),
                StringDecoder.decode(byteArrayOf(), 179) + id
            )
            // Each call builds a new NativeUnifiedAD with video duration limits of 5 and 60 and
            // asks loadData for a single ad.
            adLoader.nativeAd = NativeUnifiedAD(AppContext.getContext(), id, adLoader.unifiedListener).apply {
                setMinVideoDuration(5)
                setMaxVideoDuration(60)
                loadData(1)
            }
        }

        private fun bindAdToView(
            block: RequestBuilder,
            ad: NativeUnifiedADData,
            adLoader: AdLoaderApi,
            holder: ViewRefs
        ) {
            // A missing container or one with no children ends binding with only a log line.
            val frame = holder.getContainer()
            if (frame == null) {
                Logger.log(AdLogger.instance, decryptString(byteArrayOf(), 4), StringDecoder.decode(byteArrayOf(), 30))
                return
            }
            val childCount = frame.childCount
            if (childCount <= 0) {
                Logger.log(AdLogger.instance, decryptString(byteArrayOf(), 125), decryptString(byteArrayOf(), 62))
                return
            }

            Logger.log(
                AdLogger.instance, StringDecoder.decode(byteArrayOf(), 128),
                StringDecoder.decode(byteArrayOf(), 74) + childCount
            )

            // 缓存现有子项并清空容器
            val children = ArrayList<View>()
            // Children are copied out before removeAllViews because indexes no longer resolve
            // after removal; with three children, the wrapper receives them in their original
            // order 0, 1, 2.
            repeat(childCount) { children += frame.getChildAt(it) }
            frame.removeAllViews()

            // 装入 NativeAdContainer 包装容器
            val wrapper = NativeAdContainer(block.contextOrDefault)
            children.forEach { wrapper.addView(it) }
            // The wrapper fills the frame (-1 is match-parent), so the moved children keep the
            // full area.
            frame.addView(wrapper, FrameLayout.LayoutParams(-1, -1))

            // 将广告绑定到包装容器
            ad.bindAdToView(
                block.contextOrDefault, wrapper,
                adLoader.containerLayoutParams, holder.getAllViews()
            )
        }

        val TAG = decryptString(byteArrayOf(), 149)
    }
}
