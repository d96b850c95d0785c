package app.init

import android.app.Application
import android.content.Context
import app.fragment.host.FragmentFactory
import app.keepalive.OverlayRegistry
import app.plugin.manager.StartupModule

/**
 * Base startup module. When the flag passed to [setDebug] is set, it hands the modules from
 * [getRegisteredModules] to [OverlayRegistry].
 */
abstract class BaseAppInitializer : StartupModule {

    abstract override fun getPriority(): Int

    override fun attach(context: Application) {
    }

    override fun setPriorityLevel(context: Application, priorityLevel: Int) {
    }

    override fun initWithContext(context: Application, args: Context, logUninstallEnabled: Boolean) {
    }

    override fun onCreate(context: Application) {
    }

    override fun setDebug(context: Application, debug: Boolean) {
        if (!debug) {
            return
        }
        val registeredModules = getRegisteredModules()
        OverlayRegistry.putAll(registeredModules)
    }

    abstract fun getRegisteredModules(): Map<String, FragmentFactory>
}
