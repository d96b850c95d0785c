package app.base.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent.dispatch.IntentHandler
import app.ui.base6.ActionTarget

/**
 * The application delegate's start sequence: startup modules on attach, then the process setup,
 * the app's own creation and the privacy check that opens the first screen.
 */
abstract class AbstractRecyclerFragment(application: Application) : ActionTarget(application) {

    /** Suffix of the process the startup modules are loaded for. */
    open val processSuffix: String
        get() = application.packageName

    /** The route to open once the start is allowed; null when there is none pending. */
    var launchTarget: String? = null
        private set

    /** Key the config store names its values under. */
    val defaultKey: String
        get() = processSuffix

    abstract fun getChannel(): String?

    abstract fun getRouteInfo(): IntentHandler

    override fun suffix(): String = processSuffix

    override fun setup() {
        registerBridge()
    }

    override fun handleForeignProcess(processName: String, isSelf: Boolean) {
        initProcess(processName, isSelf)
    }

    /** Application.onCreate: the app's own setup and prefs, the process setup, the modules, then the first screen. */
    override fun onCreate() {
        onAppCreate()
        checkAndResetPrefs()
        initProcess()
        super.onCreate()
        onStart()
        checkPrivacyAndStart()
    }

    open fun registerBridge() {
    }

    open fun checkAndResetPrefs() {
    }

    open fun initProcess(processSuffix: String, foreignProcess: Boolean) {
    }

    open fun onAppCreate() {
    }

    /** Clears the pending route once it was handed over. */
    open fun checkPrivacyAndStart() {
        launchTarget = null
    }

    fun setPendingRoute(route: String?) {
        launchTarget = route
    }

    /** Hands a route to [getRouteInfo], which starts the screen for it; nothing is opened for no route. */
    fun openRoute(route: String?) {
        if (route.isNullOrEmpty()) return
        val intent = Intent().setData(Uri.parse(route)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getRouteInfo().dispatch(application, intent)
    }
}
