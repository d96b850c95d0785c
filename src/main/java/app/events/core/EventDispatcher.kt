/*
 * Fans events out to registered EventLogger listeners while itself acting as an EventLogger. The
 * listener list is guarded by a read-write lock: add and remove take the write lock, while
 * logEvent and flush iterate under the read lock. logEvent delivers on a background coroutine,
 * flush runs on the caller's thread, and one listener's exception never stops delivery to the
 * rest.
 */
package app.events.core

import androidx.collection.ArrayMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock

class EventDispatcher private constructor() : EventLogger {

    private val scope: CoroutineScope
    private val listeners: ArrayList<EventLogger>
    private val lock: ReentrantReadWriteLock

    fun addListener(listener: EventLogger) {
        lock.writeLock().withLock { listeners.add(listener) }
    }

    fun removeListener(listener: EventLogger) {
        lock.writeLock().withLock { listeners.remove(listener) }
    }

    override fun logEvent(eventName: String, attributes: Map<String, Any>?) {
        // Entries are copied before launching, so later changes to the caller's map don't reach
        // listeners.
        val safeAttributes = ArrayMap<String, Any>().apply {
            attributes?.let { putAll(it) }
        }
        // SupervisorJob keeps one failed delivery from cancelling the shared scope.
        scope.launch {
            lock.read {
                listeners.forEach { listener ->
                    try {
                        listener.logEvent(eventName, safeAttributes)
                    } catch (_: Exception) {
                        // listener threw — ignore, don't crash
                    }
                }
            }
        }
    }

    override fun flush() {
        lock.read {
            listeners.forEach {
                try {
                    it.flush()
                } catch (_: Exception) {
                    // listener threw — ignore, don't crash
                }
            }
        }
    }

    companion object DispatcherHolder {
        @JvmStatic
        val instance: EventDispatcher by lazy {
            EventDispatcher()
        }
    }

    init {
        scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        listeners = ArrayList()
        lock = ReentrantReadWriteLock()
    }
}
