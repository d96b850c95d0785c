/*
 * Process-wide key/value cache guarded by a read-write lock, where each found value is handed out
 * once. get reads under the shared read lock, then removes the found key under the exclusive write
 * lock; remove and CacheClearTask also take the write lock, so they wait for readers to finish.
 * The single instance comes from getInstance, and building it also starts the shared handler
 * thread through HandlerThreadHolder.
 */
package app.core

import android.os.Handler
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

class ThreadSafeCache private constructor() {

    private val entries = HashMap<Any, Any>(16)
    private val lock = ReentrantReadWriteLock()

    init {
        val handlerThread = HandlerThreadHolder.getHandlerThread()
        val looper = handlerThread.looper
        Handler(looper)
    }

    // Entries are consumed on read: a found value is removed from the cache
    operator fun get(key: Any): Any? {
        lock.readLock().lock()
        val value: Any?
        try {
            value = entries[key]
        } finally {
            lock.readLock().unlock()
        }
        // A missing key yields null and skips the write lock entirely.
        if (value != null) {
            remove(key)
        }
        return value
    }

    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            entries.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * Empties whichever cache is assigned to cache, which must be set before run because reading
     * an unassigned lateinit property throws.
     */
    inner class CacheClearTask : Runnable {
        lateinit var cache: ThreadSafeCache
        override fun run() {
            cache.lock.writeLock().lock()
            try {
                cache.entries.clear()
            } finally {
                cache.lock.writeLock().unlock()
            }
        }
    }

    companion object CacheCompanion {

        private var instance: ThreadSafeCache? = null

        @JvmStatic
        fun getInstance(): ThreadSafeCache {
            // Created on the first call; later calls return that same object.
            if (instance == null) {
                instance = ThreadSafeCache()
            }
            return instance!!
        }
    }
}
