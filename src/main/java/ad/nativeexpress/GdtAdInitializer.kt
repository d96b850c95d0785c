/*
 * Initializes the GDT ad SDK and builds ad handlers for event records. setListener does nothing
 * unless the service's ad config is enabled. Otherwise it touches this initializer's name in the
 * shared state store, initializes the SDK with the listener's second value, and then starts it.
 * The start callbacks set the service's ready flag and a timestamped success or failure entry
 * under that same name. createHandler chooses a handler class by the record's type string.
 */
package ad.nativeexpress

import app.ads.core.SettingsBridgeBase
import app.ads.request.nativeexpress.AdTask
import app.ad.listener.AdHandle
import app.cache.ui2.CacheManager
import app.ads.request.config.device.AdLogger
import app.ads.request.config.slot.ApiException
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.LabelTriple
import app.runtime.AppContext
import app.codec2.decryptString
import app.log.writer.LogWriter
import com.qq.e.comm.managers.GDTAdSdk
import com.tk.pws.StringDecoder

internal class GdtAdInitializer : SettingsBridgeBase() {

    companion object {
        @JvmField
        val logTag: String = decryptString(byteArrayOf(), 131)
    }

    override fun setListener(listener: LabelTriple) {
        // When disabled, the SDK is not initialized and neither the ready flag nor the state store
        // is changed.
        if (!ServiceSingleton.getAdConfig().isEnabled()) {
            return
        }

        val logger = AdLogger
        LogWriter.log(logger, StringDecoder.decode(byteArrayOf(), 200), decryptString(byteArrayOf(), 210))
        CacheManager.AdStateStore.getInstance().touch(getName())

        GDTAdSdk.initWithoutStart(AppContext.getContext(), listener.getSecond())

        // The start result is stored both on the service and in the per-name state store
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() {
                ServiceSingleton.setReady(true)
                CacheManager.AdStateStore.getInstance().markWithTimestamp(getName(), true)
                LogWriter.log(logger, decryptString(byteArrayOf(), 127), decryptString(byteArrayOf(), 59))
            }

            override fun onStartFailed(e: Exception) {
                ServiceSingleton.setReady(false)
                CacheManager.AdStateStore.getInstance().markWithTimestamp(getName(), false)
                LogWriter.log(logger, StringDecoder.decode(byteArrayOf(), 193), StringDecoder.decode(byteArrayOf(), 207))
            }
        })

        // This runs right after start is requested, possibly before either callback fires, so it
        // does not mean the SDK is ready.
        LogWriter.log(logger, decryptString(byteArrayOf(), 54), StringDecoder.decode(byteArrayOf(), 220))
    }

    override fun createHandler(record: EventRecord): AdHandle {
        LogWriter.log(AdLogger, StringDecoder.decode(byteArrayOf(), 200), StringDecoder.decode(byteArrayOf(), 143) + record.type)

        // Types are compared as exact strings in order. An unmatched type throws ApiException with
        // code -1 rather than falling back to a default handler.
        return when (record.type) {
            StringDecoder.decode(byteArrayOf(), 42) -> NativeExpressAdAdapter(record)
            StringDecoder.decode(byteArrayOf(), 185) -> AdLoaderApi(record)
            decryptString(byteArrayOf(), 154) -> AssetListFragment(record)
            StringDecoder.decode(byteArrayOf(), 162) -> SplashAdAdapter(record)
            StringDecoder.decode(byteArrayOf(), 130) -> RewardVideoAdapter(record)
            decryptString(byteArrayOf(), 142) -> AdTask(record)
            else -> throw ApiException(-1, decryptString(byteArrayOf(), 196))
        }
    }

    /**
     * This name keys every state-store entry written in setListener, so changing it separates the
     * touch from the start result.
     */
    override fun getName(): String = decryptString(byteArrayOf(), 161)
}
