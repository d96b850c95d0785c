/*
 * Holds one shared key-value map that is emptied a fixed delay after the latest put, and whose
 * reads consume the entries they find. A read-write lock guards the map. A Handler on a shared
 * background thread runs the clear task. Each put reposts that task, which restarts the timer. A
 * get reads under the read lock and then, as a separate step, removes any hit under the write
 * lock.
 */
package app.cache.scheduler

import android.os.Handler
import android.os.HandlerThread
import app.helpers.BackgroundThread
import java.util.concurrent.locks.ReentrantReadWriteLock

class ExpiringCache private constructor() {
    private val entries: HashMap<Any, Any> = HashMap(16)
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    private val handler: Handler
    private val clearTask: ClearTask

    init {
        val th: HandlerThread = BackgroundThread.thread
        handler = Handler(th.looper)
        clearTask = ClearTask()
    }

    inner class ClearTask : Runnable {
        override fun run() {
            val lock = lock.writeLock()
            lock.lock()
            try {
                entries.clear()
            } finally {
                lock.unlock()
            }
        }
    }

    // Clears the whole cache EXPIRY_MILLIS after the most recent put.
    private fun scheduleExpiry() {
        handler.removeCallbacks(clearTask)
        // Removing first leaves at most one pending clear, so puts at 0 s and 30 s clear the map
        // at 90 s, not at 60 s.
        handler.postDelayed(clearTask, EXPIRY_MILLIS)
    }

    fun remove(key: Any): Unit {
        val lock = lock.writeLock()
        lock.lock()
        try {
            entries.remove(key)
        } finally {
            lock.unlock()
        }
    }

    // Entries are read once: a hit removes the entry.
    operator fun get(key: Any): Any? {
        val lock = lock.readLock()
        var value: Any?
        lock.lock()
        value = try {
            entries[key]
        } finally {
            lock.unlock()
        }
        // put only takes non-null values, so null here always means the key was absent.
        if (value != null) {
            remove(key)
        }
        return value
    }

    fun put(key: Any, value: Any) {
        scheduleExpiry()
        val lock = lock.writeLock()
        lock.lock()
        try {
            entries[key] = value
        } finally {
            lock.unlock()
        }
    }

    companion object {
        const val EXPIRY_MILLIS = 60000L

        @JvmStatic
        fun obtain(): ExpiringCache {
            // The first call builds the instance, and later calls return that same one.
            if (instance == null) instance = ExpiringCache()
            return instance!!
        }

        private var instance: ExpiringCache? = null

        /** The shared cache under the name most callers use. */
        @JvmStatic
        fun getInstance(): ExpiringCache = obtain()
    }
}
