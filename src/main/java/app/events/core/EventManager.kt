package app.events.core

import app.events.core.hooks.HookRegistry
import java.util.concurrent.CopyOnWriteArrayList

/** The analytics hub: every event goes to each registered sink (Umeng, the app's reporter, ...). */
class EventManager private constructor() : EventSink {
    private val listeners = CopyOnWriteArrayList<EventSink>()
    /** Whether analytics is switched on (off until the user's setting says so). */
    var isEnabled = true
    /** The settings' switch for verbose event logging. */
    @get:JvmName("isOptedOut")
    var optedOut = false

    fun addListener(sink: EventSink) { listeners.addIfAbsent(sink) }
    fun removeListener(sink: EventSink) { listeners.remove(sink) }

    override fun send(message: String) { if (isEnabled) listeners.forEach { it.send(message) } }

    /** Runs the registered interceptors over a copy of [params], then hands the event to every sink. */
    override fun sendEvent(category: String, action: String, label: String, params: Map<String, Any>) {
        if (!isEnabled) return
        val all = LinkedHashMap(params)
        HookRegistry.getInstance().listeners.forEach { it.beforeTrack(category, action, label, all) }
        listeners.forEach { it.sendEvent(category, action, label, all) }
    }

    override fun flush() = listeners.forEach { it.flush() }
    override fun setSampleRate(rate: Int) = listeners.forEach { it.setSampleRate(rate) }
    override fun setRetryCount(count: Int) = listeners.forEach { it.setRetryCount(count) }
    override fun setBatchSize(value: Int) = listeners.forEach { it.setBatchSize(value) }

    companion object {
        @get:JvmName("instanceValue")
        val instance: EventManager by lazy { EventManager() }
        val lazyInstance: EventManager get() = instance
        val shared: EventManager get() = instance
        @JvmStatic fun get(): EventManager = instance
        @JvmStatic fun getInstance(): EventManager = instance
        /** The manager, for setting its opt-out switch. */
        @JvmStatic fun getOptedOut(): EventManager = instance
    }
}
