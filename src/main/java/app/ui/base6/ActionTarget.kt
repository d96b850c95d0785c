/*
 * Bridges an Application's lifecycle to a delegate that builds the app's dependency component and
 * forwards each stage to PluginManager. attachBaseContext stores the active application, then
 * initPlugins counts activities, builds the component with a foreground monitor over those counts,
 * runs the beforeCreate, afterCreate and setup hooks, and starts plugins when a context is given.
 * Later, onCreate, initProcess, onStart and onConfigChanged each pass the active application to
 * the matching PluginManager dispatch.
 */
package app.ui.base6

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.tk.pws.StringDecoder.decrypt
import app.common.util.AppContextHolder
import app.di.AppComponentBuilder
import app.di.ServiceModule
import app.helpers.ProcessNameHelper
import app.plugin.manager.PluginManager
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

abstract class ActionTarget(application: Application) {

    var baseApplication: Application? = application
    var overrideApplication: Application? = null

    /**
     * An override application, once set, wins over the base one; if both are null the !! throws.
     */
    val activeApplication: Application
        get() {
            return (overrideApplication ?: baseApplication)!!
        }

    val application: Application
        get() = activeApplication

    /** Application.attachBaseContext: loads the startup modules through [initPlugins]. */
    open fun attachBaseContext(base: Context?) {
        // Runs before initPlugins, so the holder is already set when the component is built and
        // the hooks run.
        AppContextHolder.initialize(activeApplication)
        initPlugins(base)
    }

    open fun onTerminate() {
    }

    open fun onLowMemory() {
    }

    open fun onTrimMemory(level: Int) {
    }

    abstract fun setup()

    open fun onCreate() {
        PluginManager.getInstance().dispatchCreate(activeApplication)
    }

    open fun initProcess() {
        decrypt(byteArrayOf(), 190)
        val processName = ProcessNameHelper.getCurrentProcessName()
        val isForeign = ProcessNameHelper.isForeignProcess(activeApplication, processName)
        RxJavaPlugins.setErrorHandler(RxErrorHandler())
        StringDecoder.decode(byteArrayOf(), 160)
        PluginManager.getInstance().dispatchInit(activeApplication)
        // handleForeignProcess runs only when isForeignProcess returned false, and it receives the
        // current process name.
        if (!isForeign) {
            StringDecoder.decode(byteArrayOf(), 162)
            handleForeignProcess(processName, isForeign)
        }
    }

    open fun onStart() {
        PluginManager.getInstance().dispatchStart(activeApplication)
    }

    open fun onConfigChanged(newConfigValue: Int) {
        PluginManager.getInstance().dispatchConfigChanged(activeApplication, newConfigValue)
    }

    open fun handleForeignProcess(processName: String, isSelf: Boolean) {
        // Do nothing.
    }

    open fun beforeCreate() {
        // Do nothing.
    }

    open fun afterCreate() {
        // Do nothing.
    }

    open fun initPlugins(context: Context?) {
        StringDecoder.decode(byteArrayOf(), 145)
        val counter = ActivityCounter()
        // The counter sees only activities created after this registration, and ForegroundMonitor
        // reads its counts live.
        activeApplication.registerActivityLifecycleCallbacks(counter)
        // monitor is lateinit, so it must be assigned here, before ServiceModule receives it.
        monitor = ForegroundMonitor(counter)
        val builder = AppComponentBuilder.builder()
        val componentBuilder = builder.appComponent(ServiceModule(this, monitor))
        val component = componentBuilder.build()
        AppHolder.setDelegate(component)
        decrypt(byteArrayOf(), 93)
        // The hooks run in a fixed order, beforeCreate, afterCreate, then setup, all after
        // AppHolder holds the component.
        beforeCreate()
        decrypt(byteArrayOf(), 40)
        afterCreate()
        StringDecoder.decode(byteArrayOf(), 137)
        setup()
        // With a null context the plugins are not initialized at all.
        if (context != null) {
            StringDecoder.decode(byteArrayOf(), 174)
            PluginManager.getInstance().initPlugins(activeApplication, context, suffix())
        }
    }

    abstract fun suffix(): String

    private lateinit var monitor: AppStateMonitor

    class ForegroundMonitor(val counter: ActivityCounter) : AppStateMonitor {

        /**
         * Foreground means at least one resumed activity; for example, two resumes and one pause
         * leave resumedCount at 1, so this returns true.
         */
        override fun isForeground(): Boolean = counter.resumedCount > 0

        override fun isVisible(): Boolean = counter.startedCount > 0
    }

    class ActivityCounter : Application.ActivityLifecycleCallbacks {
        var startedCount = 0
        var resumedCount = 0
        var lastStoppedTime = 0L

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // startedCount follows created and destroyed activities, not started and stopped ones.
            startedCount++
        }

        override fun onActivityDestroyed(activity: Activity) {
            // When a destroyed activity brings the count to 0, the current time is kept as
            // lastStoppedTime.
            startedCount--
            if (startedCount == 0) {
                lastStoppedTime = System.currentTimeMillis()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            resumedCount--
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            resumedCount++
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }
}
