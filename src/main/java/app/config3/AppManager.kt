package app.config3

import android.app.Application
import android.content.Context
import android.util.Log
import app.log3.AppLogger
import app.log3.Logger
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

/** The analytics module's manager: attached to the app at start, it records the events it is given. */
class AppManager private constructor() {
    var application: Application? = null
        private set
    private val pending = ArrayList<String>()
    private val attached = MutableStateFlow(false)

    fun attach(app: Application) {
        application = app
        attached.value = true
    }

    fun logEvent(name: String, label: String, params: Map<String, Any>) {
        synchronized(pending) { pending += "$name|$label|$params" }
    }

    /** Writes out the recorded events and forgets them. */
    fun flush() {
        val out = synchronized(pending) { pending.toList().also { pending.clear() } }
        out.forEach { Log.i("AppManager", it) }
    }

    /** Gets each tracked event with its properties. */
    fun interface EventListener {
        fun trackEvent(name: String, params: Map<String, Any>)
    }

    /** What the uploader names as the calling event in its device header. */
    class Options(var eventName: String = "", var payload: String = "")

    /** Where the uploader puts the events: a path under its endpoint. */
    class Slot(var url: String = "")

    /** The reporting app's name, version and category, sent with every event. */
    var info = EventParams("", "", "")

    /** The install's ids: owner (install) id, channel, region and token; read by load(). */
    var settings = AccountCredentials("", "", "", "")
        private set
    val options = Options()
    val adSlot = Slot()
    val listeners = CopyOnWriteArrayList<EventListener>()
    val context: Context get() = requireNotNull(application) { "AppManager not attached" }

    /** The module's log channels: its bridge, the session tracker and the uploader. */
    @get:JvmName("bridgeInfo")
    val bridgeInfo: Logger by lazy { AppLogger.shared.getLogger("analytics") }
    fun getBridgeInfo(): Logger = bridgeInfo
    val logConfig: Logger by lazy { AppLogger.shared.getLogger("analytics:session") }
    val reporter: Logger by lazy { AppLogger.shared.getLogger("analytics:upload") }

    /** The module's own worker thread and the scope on it. */
    val workerThread by lazy { ActivityHelper() }
    val scope: CoroutineScope get() = workerThread.scope

    /** The IO scope that stores tracked events; lifecycle.mainDispatcher() is the worker thread the event table is read and trimmed on. */
    val lifecycleScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val lifecycle = Lifecycle()
    inner class Lifecycle { fun mainDispatcher(): CoroutineDispatcher = workerThread.dispatcher }

    /** Upload policy (batch threshold, cooldown, local timestamps) and the resolvers that may block an event. */
    val config = RetryPolicy()
    val observers = CopyOnWriteArrayList<Resolver>()

    fun isInitialized(): Boolean = application != null

    fun isConfigured(): Boolean = settings.ownerId.isNotEmpty()

    val isReady: Boolean get() = isInitialized() && isConfigured()

    /** Emits once, when the module is attached to the app. */
    fun readyFlow(): Flow<Boolean> = attached.filter { it }.take(1)

    /** Reads the install id (made once and kept) and sets the ids the events carry. */
    fun load() {
        if (isConfigured() || !isInitialized()) return
        val prefs = context.getSharedPreferences("analytics_ids", Context.MODE_PRIVATE)
        val id = prefs.getString("owner_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("owner_id", it).apply() }
        settings = AccountCredentials(id, info.category, settings.region, settings.token)
    }

    companion object {
        val shared = AppManager()
        val holder: ManagerHolder get() = app.sdk.core.analytics.AnalyticsHub
    }
}
