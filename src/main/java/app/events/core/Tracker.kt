/*
 * Holds one process-wide tracker that keeps deduplicated lists of StatsReporter listeners and
 * Transport objects, a mutable string attribute map and a SessionHolder config. The lists are
 * copy-on-write, so iteration sees a snapshot while each registration change copies the array.
 * Attribute setters return the tracker itself so calls can be chained.
 */
package app.events.core

import androidx.collection.ArrayMap
import app.telemetry.session.SessionHolder
import com.tk.pws.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class Tracker private constructor() {

    var logFlow: Flow<String>
    var eventFlow: Flow<String>
    val attributes: MutableMap<String, String>

    val config: SessionHolder
    private val listeners: CopyOnWriteArrayList<StatsReporter>
    private val transports: CopyOnWriteArrayList<Transport>

    fun addListener(listener: StatsReporter) {
        listeners.addIfAbsent(listener)
    }

    fun removeTransport(transport: Transport) {
        transports.remove(transport)
    }

    fun addTransport(transport: Transport) {
        transports.addIfAbsent(transport)
    }

    fun removeListener(listener: StatsReporter) {
        listeners.remove(listener)
    }

    /**
     * Returns the live list, not a copy; each iteration over it sees a snapshot.
     */
    fun registeredListeners(): List<StatsReporter> {
        return listeners
    }

    fun registeredTransports(): List<Transport> {
        return transports
    }

    fun replaceAttributes(newAttributes: Map<String, String>): Tracker {
        // Clearing first means passing this tracker's own attributes map leaves it empty.
        attributes.clear()
        attributes.putAll(newAttributes)
        return this
    }

    fun setLoggingEnabled(enabled: Boolean) {
        config.options().setLoggingEnabled(enabled)
    }

    fun addAttributes(newAttributes: Map<String, String>): Tracker {
        attributes.putAll(newAttributes)
        return this
    }

    fun putAttribute(key: String, value: String): Tracker {
        attributes[key] = value
        return this
    }

    companion object TrackerHolder {
        /**
         * Created on the first getInstance call; lazy synchronizes creation by default.
         */
        private val shared: Tracker by lazy {
            Tracker()
        }

        @JvmField
        val defaultTag: String = StringDecoder.decode(byteArrayOf(), 32)

        @JvmStatic
        fun getInstance(): Tracker {
            return shared
        }
    }

    init {
        listeners = CopyOnWriteArrayList()
        // Both flows start empty and complete without values until reassigned.
        eventFlow = emptyFlow()
        logFlow = emptyFlow()
        attributes = ArrayMap()
        transports = CopyOnWriteArrayList()
        config = SessionHolder()
    }
}
