/*
 * Wraps a Pangle full-screen video ad as a SimpleAdContainer. requestLoad posts a task that
 * creates a TTAdNative, builds a preload AdSlot for the unit id and loads it through loadListener.
 * A successful load stores the ad, copies its material fields into extra info, hooks
 * interactionListener, reads a price and then calls attach. requestShow, isReady and the win/loss
 * reports all depend on that stored ad, so they only do something useful after a load has
 * succeeded.
 */
package app.ads.sdk.pangle.fullscreen

import app.ads.core.SimpleAdContainer
import app.ad.host.AdHost
import app.ads.sdk.model.log.AdLogger
import app.ads.sdk.model.request.AppContextHolder
import app.ads.request.config.slot.RequestBuilder
import app.util.function.ValueMap
import app.ad.service.splash.policy.AdSdkInitializer
import app.ad.service.splash.policy.DefaultSplashPolicy
import app.ads.sdk.pangle.parse.material.AdMaterialParser
import app.runtime.AppContext
import com.tk.pws.StringCipher
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.tk.pws.StringDecoder

/**
 * 全屏视频广告（Pangle）
 */
class AdSlot2 : SimpleAdContainer {

    /**
     * Set only by onFullScreenVideoAdLoad, so it stays null until a load succeeds.
     */
    private var fullScreenAd: TTFullScreenVideoAd? = null
    private var adNative: TTAdNative? = null
    /**
     * Stays null when mediaExtraInfo lacks the key or its value is not an Int, because of the as?
     * cast.
     */
    private var price: Int? = null

    constructor(host: AppContextHolder) : super(host)

    /**
     * 加载广告（公开入口）
     */
    override fun requestLoad(adUnitId: String, params: ValueMap?): Boolean {
        // The load runs inside the posted block, so this method returns true before any load
        // result exists; the outcome arrives later through loadListener.
        DefaultSplashPolicy.INSTANCE.post {
            AdLogger.instance.log(TAG, StringDecoder.decode(byteArrayOf(), 69))
            val manager: TTAdManager = AdSdkInitializer.getAdManager()
            // Each call replaces adNative; release sets it back to null.
            adNative = manager.createAdNative(AppContext.getContext())
            val slot = AdSlot.Builder()
                .setCodeId(adUnitId)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build()
            adNative?.loadFullScreenVideoAd(slot, loadListener)
        }

        return true
    }

    override fun getMediaType(): Int {
        // Returns -1 when no price was read, for example before a load or when the key was
        // missing.
        return price ?: -1
    }

    /**
     * 显示广告
     */
    override fun requestShow(builder: RequestBuilder, params: ValueMap?, adHost: AdHost): Boolean {
        AdLogger.instance.log(TAG, StringCipher.decryptString(byteArrayOf(), 130))
        // Copied to a local val so the null check and the show call use the same ad.
        val ad = fullScreenAd
        if (ad != null) {
            ad.showFullScreenVideoAd(adHost.activity)
            return true
        }
        // Reached when show is requested before a successful load; a fixed error code is reported
        // and false returned.
        reportError(500300, StringCipher.decryptString(byteArrayOf(), 69))
        return false
    }

    /**
     * 判断广告是否准备好
     */
    override fun isReady(): Boolean {
        val shouldShould = fullScreenAd != null
        return shouldShould
    }

    /**
     * 竞价失败
     */
    override fun isAllowed(price: Int, extra: Int, reason: String): Boolean {
        // Loss is reported to the ad only when adInfo.isEnabled; the flag is returned either way,
        // even if no ad is loaded and the safe call does nothing.
        val flag = adInfo.isEnabled
        if (flag) fullScreenAd?.loss(price.toDouble(), reason, null)
        return flag
    }

    override fun isRestricted(price: Int): Boolean {
        val flag = adInfo.isEnabled
        // Reports a win under the same rule as isAllowed.
        if (flag) fullScreenAd?.win(price.toDouble())
        return flag
    }

    /**
     * 释放资源
     */
    override fun release() {
        // Only adNative is cleared here; fullScreenAd and price keep their values.
        super.release()
        adNative = null
    }

    /**
     * 从广告对象解析素材信息，非空的字段写入附加信息
     */
    private fun applyExtraInfo(ad: Any?) {
        // A null ad or a null parse result writes nothing, and each field is written only when
        // non-empty, so empty strings leave no entry.
        if (ad != null) {
            val material = AdMaterialParser.parse(ad)
            if (material != null) {
                if (material.title.isNotEmpty()) {
                    put(StringDecoder.decode(byteArrayOf(), 56), material.title)
                }
                if (material.description.isNotEmpty()) {
                    put(StringCipher.decryptString(byteArrayOf(), 2), material.description)
                }
                if (material.appName.isNotEmpty()) {
                    put(StringDecoder.decode(byteArrayOf(), 82), material.appName)
                }
                if (material.iconUrl.isNotEmpty()) {
                    put(StringDecoder.decode(byteArrayOf(), 212), material.iconUrl)
                }
            }
        }
    }

    private val loadListener: TTAdNative.FullScreenVideoAdListener = object : TTAdNative.FullScreenVideoAdListener {
        override fun onError(errCode: Int, errMsg: String?) {
            AdLogger.instance.log(TAG, StringCipher.decryptString(byteArrayOf(), 200) + errMsg)
            // Uses a fixed fallback message when errMsg is null or empty.
            reportError(errCode, if (errMsg.isNullOrEmpty()) StringDecoder.decode(byteArrayOf(), 93) else errMsg)
        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            // A null ad is stored as is; the safe calls then skip the listener and price, but
            // attach still runs.
            fullScreenAd = ad
            applyExtraInfo(ad)
            fullScreenAd?.setFullScreenVideoAdInteractionListener(interactionListener)
            // These lines read fullScreenAd, so they must follow its assignment; attach comes
            // last, after the extra info, listener and price are set.
            price = fullScreenAd?.mediaExtraInfo?.get(StringCipher.decryptString(byteArrayOf(), 19)) as? Int
            attach(this@AdSlot2)
        }

        // Both cache callbacks are ignored, so readiness depends on the load callback alone.
        override fun onFullScreenVideoCached() {}

        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
    }

    private val interactionListener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener =
        object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdVideoBarClick() {
                AdLogger.instance.log(TAG, StringCipher.decryptString(byteArrayOf(), 205))
                onAdClick()
            }

            // Show, click and close are forwarded to the container, while video complete and skip
            // are only logged.
            override fun onAdShow() {
                AdLogger.instance.log(TAG, StringDecoder.decode(byteArrayOf(), 250))
                this@AdSlot2.onAdShow2()
            }

            override fun onAdClose() {
                AdLogger.instance.log(TAG, StringCipher.decryptString(byteArrayOf(), 132))
                this@AdSlot2.onAdClose()
            }

            override fun onVideoComplete() {
                AdLogger.instance.log(TAG, StringCipher.decryptString(byteArrayOf(), 26))
            }

            override fun onSkippedVideo() {
                AdLogger.instance.log(TAG, StringDecoder.decode(byteArrayOf(), 6))
            }
        }

    companion object {
        /**
         * Tag shared by every log call in this class.
         */
        val TAG: String = StringCipher.decryptString(byteArrayOf(), 66)
    }
}
