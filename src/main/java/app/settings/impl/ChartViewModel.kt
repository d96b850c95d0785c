/*
 * Wires app-wide session, JSON, cache and debug-setting state at startup as a routed
 * Plugin.SdkInitializer service. onAppCreate only starts the flag collector, while onAttach sets
 * up the session first and then registers listeners and handlers on the session singletons. Both
 * methods do nothing when enable is false.
 */
package app.settings.impl

import ad.session.AdSessionManager
import ad.session.CacheManager
import ad.session.SessionController
import android.app.Application
import android.content.Context
import app.analytics.event.SessionManager
import app.data.gson.DeviceInfoProvider
import app.error.Plugin
import app.request.core.AppInitializer
import app.runtime.JsonHelper
import app.sync.scheduler.SyncManager
import app.timer.StringCacheFactory
import com.didi.drouter.annotation.Service
import com.tk.pws.StringDecoder

@Service(
    function = [Plugin.SdkInitializer::class]
)
class ChartViewModel : Plugin.SdkInitializer {

    override fun getPriority(): Int {
        return Plugin.Priority.defaultPriority()
    }

    /**
     * Runs at the default plugin priority and only starts AppInitializer's flag collector here;
     * all other wiring happens in onAttach.
     */
    override fun onAppCreate(application: Application, enable: Boolean) {
        if (!enable) return
        AppInitializer.launchFlagCollector()
    }

    override fun onAttach(app: Application, context: Context, enable: Boolean) {
        if (!enable) return
        AppInitializer.apply {
            // The session must exist before its gson is read on the next line, so an existing
            // session is kept and a new DeviceInfoProvider-backed one is used only if none is set.
            setSessionIfAbsent(DeviceInfoProvider())
            val gson = session.gsonProvider.gson
            JsonHelper.setGson(gson)
        }

        SessionController.getInstance().apply {
            this.addListener(AppInitializer)
            AdSessionManager.getInstance().addHandler(SyncManager)
            CacheManager.getInstance().setCacheFactory(StringCacheFactory()) //设置缓存
            // Wraps the controller's current debug flow in EnableSettingImpl and swaps the wrapper
            // in, so later debug-flow updates pass through it.
            val enabledSetting = EnableSettingImpl(getDebugFlow())
            swapDebugFlow(enabledSetting)
            enabledSetting.accept(isEnabled()) //同步最新的值进去
        }
        SessionManager.instance.registerConsumer()
    }

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 59)
    }
}
