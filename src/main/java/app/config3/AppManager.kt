package app.config3

import android.app.Application
import android.util.Log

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

    class Holder(private val owner: AppManager) {
        fun getManager(): AppManager = owner
    }

    companion object {
        val shared = AppManager()
        val holder = Holder(shared)
    }
}
