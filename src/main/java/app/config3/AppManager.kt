package app.config3

import android.app.Application
import android.content.Context
import android.util.Log
import app.log3.AppLogger
import app.log3.Logger
import java.util.concurrent.CopyOnWriteArrayList

/** The analytics module's manager: attached to the app at start, it records the events it is given. */
class AppManager private constructor() {
    var application: Application? = null
        private set
    private val pending = ArrayList<String>()

    fun attach(app: Application) { application = app }

    fun logEvent(name: String, label: String, params: Map<String, Any>) {
        synchronized(pending) { pending += "$name|$label|$params" }
    }

    /** Writes out the recorded events and forgets them. */
    fun flush() {
        val out = synchronized(pending) { pending.toList().also { pending.clear() } }
        out.forEach { Log.i("AppManager", it) }
    }

    /** The reporting app's name and category, sent with every event. */
    class Info(var name: String = "", var category: String? = null)

    /** Gets each tracked event with its properties. */
    fun interface EventListener {
        fun trackEvent(name: String, params: Map<String, Any>)
    }

    val info = Info()
    val settings = HashMap<String, String>()
    val listeners = CopyOnWriteArrayList<EventListener>()
    val context: Context get() = requireNotNull(application) { "AppManager not attached" }

    /** The module's log channel. */
    @get:JvmName("bridgeInfo")
    val bridgeInfo: Logger by lazy { AppLogger.shared.getLogger("analytics") }
    fun getBridgeInfo(): Logger = bridgeInfo

    class Holder(private val owner: AppManager) {
        fun getManager(): AppManager = owner
        fun getInstance(): AppManager = owner
        val manager: AppManager @JvmName("manager") get() = owner
    }

    companion object {
        val shared = AppManager()
        val holder = Holder(shared)
    }
}
