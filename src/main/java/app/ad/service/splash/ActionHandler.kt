/*
 * Registers an ad network with the settings bridge: it starts that network's SDK and hands out one
 * ad adapter per configured ad type. setListener runs first and does nothing while the global
 * policy switch is off. Otherwise it starts the SDK, and the init callback records the result in
 * two places, SdkPolicy's ready flag and the CacheManager entry keyed by getName(). createHandler
 * then maps each EventRecord's type string to a concrete AdHandle.
 */
package app.ad.service.splash

import app.ads.core.SettingsBridgeBase
import app.runtime.AppContext
import app.cache.ui2.CacheManager
import app.ad.listener.AdHandle
import app.ads.sdk.core.log.AdLogger
import app.ads.request.config.slot.ApiException
import app.ads.sdk.core.slot.BaseCheck
import app.ads.request.config.slot.EventRecord
import ads.adapter.rewardvideo.CsjSplashAdapter
import ads.adapter.rewardvideo.FullScreenVideoAdapter
import ads.adapter.rewardvideo.NativeExpressAd
import ads.adapter.rewardvideo.NativeFeedAd
import ads.adapter.rewardvideo.PangleRewardVideoAdapter
import app.ad.service.splash.policy.AdSdkInitializer
import app.ads.sdk.splash.policy.SdkPolicy
import app.codec2.decryptString
import com.tk.pws.StringDecoder

internal class ActionHandler : SettingsBridgeBase() {

    /**
     * Logs and touches the cache entry before starting init, so the entry exists before any
     * success or failure is stamped on it.
     */
    override fun setListener(type: BaseCheck) {
        // 总开关关闭时不初始化 SDK，也不标记可用
        if (!SdkPolicy.getPolicy().isEnabled()) return

        AdLogger.log(StringDecoder.decode(byteArrayOf(), 148), decryptString(byteArrayOf(), 237))
        CacheManager.instanceLazy.touch(getName())
        AdLogger.log(decryptString(byteArrayOf(), 131), StringDecoder.decode(byteArrayOf(), 77))
        // The SDK receives the app context and the value from type.getSecond(). The outcome
        // arrives only through the callback below.
        AdSdkInitializer.init(
            AppContext.getContext(),
            type.getSecond(),
            object : AdSdkInitializer.InitCallback {
                override fun onFail(code: Int, message: String?) {
                    // Failure clears readiness and stamps the cache entry false with a timestamp.
                    // The code and message appear only in the log.
                    SdkPolicy.setReady(false)
                    CacheManager.instanceLazy.markWithTimestamp(getName(), false)
                    AdLogger.log(decryptString(byteArrayOf(), 189), StringDecoder.decode(byteArrayOf(), 187) + code + StringDecoder.decode(byteArrayOf(), 166) + message)
                }
                override fun onSuccess() {
                    // Success mirrors the failure path and sets both the policy flag and the cache
                    // entry to true.
                    SdkPolicy.setReady(true)
                    CacheManager.instanceLazy.markWithTimestamp(getName(), true)
                    AdLogger.log(StringDecoder.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 148))
                }
            },
        )
        // This log line comes after init returns, whatever the callback later reports.
        AdLogger.log(decryptString(byteArrayOf(), 163), decryptString(byteArrayOf(), 184))
    }

    /**
     * Picks an adapter by exact match on configInfo.type. Any type not listed, including null,
     * throws ApiException with code -1 rather than returning a handle.
     */
    override fun createHandler(configInfo: EventRecord): AdHandle {
        AdLogger.log(decryptString(byteArrayOf(), 191), decryptString(byteArrayOf(), 46) + configInfo.type)
        return when (configInfo.type) {
            decryptString(byteArrayOf(), 25) -> NativeExpressAd(configInfo)
            StringDecoder.decode(byteArrayOf(), 24) -> NativeFeedAd(configInfo)
            // Two different type strings share the full-screen video adapter.
            decryptString(byteArrayOf(), 22), decryptString(byteArrayOf(), 227) -> FullScreenVideoAdapter(configInfo)
            StringDecoder.decode(byteArrayOf(), 17) -> PangleRewardVideoAdapter(configInfo)
            StringDecoder.decode(byteArrayOf(), 125) -> CsjSplashAdapter(configInfo)
            else -> throw ApiException(-1, StringDecoder.decode(byteArrayOf(), 84))
        }
    }

    override fun getName(): String {
        // This name is the key for every CacheManager call above, so changing it splits the touch
        // and the result stamps across different entries.
        return decryptString(byteArrayOf(), 36)
    }

    companion object {
        @JvmField
        val LOG_TAG = decryptString(byteArrayOf(), 5)
    }

}
