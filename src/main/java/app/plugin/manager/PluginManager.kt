/*
 * Finds startup module classes, creates them by reflection and forwards lifecycle calls to them
 * from one shared instance. initPlugins must run first: it fills plugins through loadPlugins,
 * which takes class names from findPluginClasses or else from application meta-data, skips
 * restricted initializers and sorts by descending priority. Until then, or when loading fails,
 * plugins is null and every dispatch method does nothing. Each dispatch method walks the same
 * sorted list and makes one StartupModule call per module.
 */
package app.plugin.manager

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import app.marker.ComponentMarker
import app.marker.PermissionRules
import app.common.util.ProcessUtils
import app.common.util.SavePathHolder
import app.codec2.decryptString

/**
 * 插件管理器
 * 自动加载和初始化所有实现了StartupModule接口的模块
 */
class PluginManager {

    /**
     * Null until initPlugins runs, or after loading fails; otherwise sorted by descending
     * priority, and each initPlugins call replaces it with newly created instances.
     */
    private var plugins: List<StartupModule>? = null

    companion object {
        @JvmField
        val META_KEY: String = StringDecoder.decode(
            byteArrayOf(),
            108
        )

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * share one instance.
         */
        private val instanceLazy = lazy { PluginManager() }
        fun getInstance(): PluginManager {
            return instanceLazy.value
        }
    }

    /**
     * Collects the meta-data keys whose value, as a string, equals the startup_module_meta_value
     * resource; loadPlugins treats these keys as class names.
     */
    private fun findPluginNames(context: Context): List<String>? {
        var names: ArrayList<String>? = null
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            val metaData = ai.metaData
            if (metaData == null) {
                SavePathHolder.log(
                    StringDecoder.decode(
                        byteArrayOf(),
                        178
                    ),
                    StringDecoder.decode(byteArrayOf(), 216)
                )
                return null
            }
            val expectedValue = context.getString(R.string.startup_module_meta_value)
            names = ArrayList()
            for (key in metaData.keySet()) {
                val rawValue = metaData.get(key)
                var value = ""
                if (rawValue != null) {
                    value = rawValue.toString()
                }
                if (value == expectedValue) {
                    names.add(key)
                }
            }
            return names
        } catch (e: Exception) {
            e.printStackTrace()
            return names
        }
    }

    /**
     * Returns null when no names are found or name lookup throws; otherwise returns a list, which
     * may be empty.
     */
    private fun loadPlugins(context: Context, currentProcess: String): List<StartupModule>? {
        val registeredNames: List<String> = try {
            val classes = findPluginClasses(context)
            val names = classes?.map { it.name }
            val found = if (names == null || names.isEmpty()) {
                findPluginNames(context)
            } else {
                names
            }
            if (found == null) {
                SavePathHolder.log(
                    decryptString(byteArrayOf(), 254),
                    StringDecoder.decode(byteArrayOf(), 82)
                )
                return null
            }
            found
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        val result = ArrayList<StartupModule>()
        try {
            for (name in registeredNames) {
                // 检查初始化器是否应运行
                val initializer: ComponentMarker? = instantiateInitializer(name)
                // Only ComponentMarker subtypes get the restriction check; the instance made for
                // the check is thrown away, and instantiatePlugin creates a separate one.
                if (initializer != null && PermissionRules.isRestricted(context, currentProcess)) {
                    SavePathHolder.log(
                        decryptString(byteArrayOf(), 99),
                        decryptString(byteArrayOf(), 160) + name
                    )
                    continue
                }
                // 创建插件实例
                val plugin = instantiatePlugin(name) ?: continue
                result.add(plugin)
            }
            // The comparator puts m2 before m1, so higher priority comes first, and the stable
            // sort keeps discovery order for ties. Example: priorities 1, 5, 3 become 5, 3, 1.
            return if (!result.isEmpty()) {
                result.sortedWith(Comparator { m1: StartupModule, m2: StartupModule ->
                    compareValues(m2.priority, m1.priority)
                })
            } else {
                result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Needs a no-argument constructor; a missing class, a type that is not a StartupModule or a
     * throwing constructor all give null, and loadPlugins then skips that name.
     */
    private fun instantiatePlugin(className: String): StartupModule? {
        try {
            val baseType: Class<*> = StartupModule::class.java
            val targetType: Class<*> = Class.forName(className)
            if (baseType.isAssignableFrom(targetType)) {
                val instance = targetType.getDeclaredConstructor().newInstance()
                if (instance is StartupModule) {
                    return instance
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same reflective steps for ComponentMarker; null only means the name gets no restriction
     * check.
     */
    private fun instantiateInitializer(className: String): ComponentMarker? {
        try {
            val baseType: Class<*> = ComponentMarker::class.java
            val targetType: Class<*> = Class.forName(className)
            if (baseType.isAssignableFrom(targetType)) {
                val instance = targetType.getDeclaredConstructor().newInstance()
                if (instance is ComponentMarker) {
                    return instance
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun findPluginClasses(context: Context): List<Class<*>>? {
        return null
    }

    fun dispatchConfigChanged(context: Application, config: Int) {
        plugins?.let {
            for (module in it) {
                module.setPriorityLevel(context, config)
            }
        }
    }

    fun dispatchCreate(context: Application) {
        plugins?.let {
            for (module in it) {
                module.attach(context)
            }
        }
    }

    fun dispatchStart(context: Application) {
        plugins?.let {
            for (module in it) {
                module.onCreate(context)
            }
        }
    }

    fun dispatchInit(context: Application) {
        // Computed once and passed to every module's setDebug.
        val isMainProcess = ProcessUtils.isMainProcess(context)
        plugins?.let {
            for (module in it) {
                SavePathHolder.log(
                    decryptString(byteArrayOf(), 201),
                    StringDecoder.decode(byteArrayOf(), 238) + isMainProcess
                            + decryptString(byteArrayOf(), 39) + module
                )
                module.setDebug(context, isMainProcess)
            }
        }
    }

    /**
     * baseContext and processName drive the meta-data lookup and the restriction check; then each
     * module, in priority order, receives both contexts and main-process status.
     */
    fun initPlugins(context: Application, baseContext: Context, processName: String) {
        plugins = loadPlugins(baseContext, processName)
        val isMainProcess = ProcessUtils.isMainProcess(context)
        plugins?.let {
            for (module in it) {
                SavePathHolder.log(
                    decryptString(byteArrayOf(), 166),
                    decryptString(byteArrayOf(), 233) + isMainProcess
                            + StringDecoder.decode(byteArrayOf(), 81) + module
                )
                module.initWithContext(context, baseContext, isMainProcess)
            }
        }
    }
}
