/*
 * A shared tracker keeps the Application passed to init and forwards each event to the
 * EventManager hub, logging custom events first; logEvent goes through logCustomEvent with an
 * empty category and label.
 */
package app.analytics.log

import android.app.Application
import android.util.Log
import app.events.core.EventManager

/** The analytics tracker: events go to the analytics hub's sinks once it is initialised. */
class Tracker private constructor() {
    var application: Application? = null
        private set

    fun init(app: Application) { application = app }

    fun send(event: String) = EventManager.getInstance().send(event)

    fun logEvent(name: String, params: Map<String, Any?>) = logCustomEvent(name, "", "", params)

    fun logCustomEvent(name: String, category: String, label: String, params: Map<String, Any?>) {
        Log.d("Tracker", "$name $label $params")
        // Null-valued params are dropped before the cast, so the hub only sees non-null values;
        // for example, a=1 and b=null sends only a.
        @Suppress("UNCHECKED_CAST")
        EventManager.getInstance().sendEvent(name, category, label, params.filterValues { it != null } as Map<String, Any>)
    }

    companion object {
        private val inst by lazy { Tracker() }
        @JvmStatic fun getInstance(): Tracker = inst
        /**
         * Both getters return the same lazily built instance.
         */
        @JvmStatic fun instance(): Tracker = inst
    }
}
