/*
 * Holds the SdkInitializer modules from AppEntry's provider, sorted by descending priority, in one
 * lazily created shared instance. init loads and stores the list, then calls onAttach on each
 * module in that order, passing whether this is the main process and logging each call. destroy
 * calls onAppCreate on each stored module and then empties the list. Before any init the list is
 * null, so destroy does nothing.
 */
package app.init3

import android.app.Application
import android.content.Context
import app.codec2.decryptString
import app.config5.ConfigHolder
import app.entry.AppEntry
import app.log3.Logger
import app.runtime.ProcessNames
import com.tk.pws.StringDecoder

class ModuleRegistry private constructor() {

    private var modules: List<SdkInitializer>? = null

    private fun loadModules(context: Context): List<SdkInitializer> {
        return AppEntry
            .getProvider(SdkInitializer::class.java)
            .getAll()
            .toMutableList()
            .sortedWith(PriorityComparator())
    }

    fun init(application: Application, context: Context) {
        // Each init reloads from the provider and replaces any earlier list.
        modules = loadModules(context)

        val main = ProcessNames.isMainProcess(application)

        modules?.forEach { module ->
            Logger.log(
                ConfigHolder.LogTag,
                decryptString(byteArrayOf(), 142),
                decryptString(byteArrayOf(), 153) + main + StringDecoder.decode(byteArrayOf(), 141) + module
            )
            module.onAttach(application, context, main)
        }
    }

    fun destroy(application: Application) {
        val main = ProcessNames.isMainProcess(application)

        modules?.forEach { module ->
            Logger.log(
                ConfigHolder.LogTag,
                decryptString(byteArrayOf(), 167),
                decryptString(byteArrayOf(), 113) + main + StringDecoder.decode(byteArrayOf(), 81) + module
            )
            module.onAppCreate(application, main)
        }

        modules = emptyList()
    }

    companion object {

        /**
         * lazy is synchronized by default, so concurrent first accesses share one instance.
         */
        private val instanceLazy = lazy { ModuleRegistry() }

        @JvmStatic
        val instance: ModuleRegistry
            get() = instanceLazy.value

        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 181)
    }
}
