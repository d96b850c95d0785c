package app.monitor.core

import app.events.core.EventManager

/** The app's event log: hands page marks and events with their values to the [EventManager] sinks. */
object EventLogger {
    val instance: EventLogger
        get() = this

    /** The last page mark set; setting one sends it. */
    var title: String = ""
        @JvmName("assignTitle")
        set(value) {
            field = value
            EventManager.instance.send(value)
        }

    fun setTitle(title: String) {
        this.title = title
    }

    fun recordEvent(event: String) {
        EventManager.instance.send(event)
    }

    fun track(event: String, params: Map<String, Any?>?) {
        val values = HashMap<String, Any>()
        params?.forEach { (key, value) -> if (value != null) values[key] = value }
        EventManager.instance.sendEvent(event, title, "", values)
    }

    fun logEvent(event: String, params: Map<String, Any?>?) = track(event, params)

    fun logUserEvent(action: String, sceneId: Any?, position: String, screen: String) {
        EventManager.instance.sendEvent(action, position, screen, mapOf("sceneId" to (sceneId ?: "")))
    }
}
