/*
 * Connects one ad source to SettingsBridgeBase. setListener does its setup only when
 * SessionController reports it enabled: it touches the CacheManager entry named by getName() and
 * passes the app context and the listener's second value to KsAdInitializer.init. createHandler
 * matches the EventRecord's type against five keys and builds that adapter from the same config,
 * throwing ApiException otherwise.
 */
package app.ad.init

import app.cache.ui2.CacheManager
import app.ad.listener.AdHandle
import app.ad.sdk.common.log.AdLogger
import app.ads.request.config.slot.ApiException
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.LabelTriple
import app.ads.core.SettingsBridgeBase
import ad.fullscreen.video.FullScreenVideoAdapter
import ad.fullscreen.video.AdSlot2
import app.ads.request.fullscreen.video.AnalyticsHub
import ad.fullscreen.video.RewardVideoAdAdapter
import ad.fullscreen.video.SplashAdapter
import ad.session.SessionController
import app.ad.init.kuaishou.KsAdInitializer
import app.runtime.AppContext
import app.codec2.decryptString
import com.tk.pws.StringDecoder

class ActionRouter : SettingsBridgeBase() {

    companion object {
        @JvmField
        val logTag = StringDecoder.decryptString(byteArrayOf(), 88)
    }

    override fun setListener(listener: LabelTriple) {
        // 仅在配置开启时才初始化快手 SDK
        if (!SessionController.getInstance().isEnabled()) return

        val logger = AdLogger.instance

        logger.debug(StringDecoder.decryptString(byteArrayOf(), 107), StringDecoder.decryptString(byteArrayOf(), 84))
        CacheManager.getInstanceLazy().touch(getName())
        // The second debug line runs only after init returns, so if it is missing from the log,
        // init threw.
        KsAdInitializer.init(AppContext.getContext(), listener.second)
        logger.debug(StringDecoder.decryptString(byteArrayOf(), 39), StringDecoder.decryptString(byteArrayOf(), 96))
    }

    override fun createHandler(config: EventRecord): AdHandle {
        // The type is logged before matching, so an unknown type is still recorded ahead of the
        // exception.
        AdLogger.instance.debug(StringDecoder.decryptString(byteArrayOf(), 7), StringDecoder.decryptString(byteArrayOf(), 220) + config.type)

        // 按广告类型创建对应的适配器
        when (config.type) {
            StringDecoder.decryptString(byteArrayOf(), 141) -> return SplashAdapter(config)
            StringDecoder.decryptString(byteArrayOf(), 69) -> return RewardVideoAdAdapter(config)
            decryptString(byteArrayOf(), 175) -> return AdSlot2(config)
            
            decryptString(byteArrayOf(), 40) -> return FullScreenVideoAdapter(config)
            StringDecoder.decryptString(byteArrayOf(), 47) -> return AnalyticsHub(config)
        }

        // Every branch returns, so this line is reached only when no key matched the type.
        throw ApiException(-1, StringDecoder.decryptString(byteArrayOf(), 74))
    }

    override fun getName(): String {
        return StringDecoder.decryptString(byteArrayOf(), 166)
    }
}
