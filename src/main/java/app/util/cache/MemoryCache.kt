/*
 * Holds short-lived values in memory. A successful get removes its entry, and the whole map is
 * wiped 8 seconds after the latest put. A read-write lock guards the map, and a background
 * HandlerThread runs the delayed clear.
 */
package app.util.cache

import android.os.Handler
import android.os.HandlerThread
import com.tk.pws.StringDecoder
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 内存缓存
 * 写入后 8 秒自动清空，读取命中后即移除
 */
class MemoryCache private constructor() {
    companion object {
        private var instance: MemoryCache? = null

        @JvmStatic
        fun getInstance(): MemoryCache {
            if (instance == null) {
                instance = MemoryCache()
            }
            return instance!!
        }
    }

    // 底层缓存数据
    private val cache = HashMap<Any, Any?>(16)

    // 读写锁
    private val lock = ReentrantReadWriteLock()

    // 定时清理任务
    private val clearTask = ClearTask()
    /**
     * 定时清理任务：清空全部缓存
     */
    private inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().lock()
            try {
                cache.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }

    // 处理器线程与处理器
    private val handlerThread by lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 14)).apply {
            start()
        }
    }
    /**
     * Built during construction, which starts the lazy HandlerThread as soon as the singleton
     * exists.
     */
    private val handler = Handler(handlerThread.looper)

    private fun scheduleClear() {
        // Removing the pending task first makes each put restart the 8-second countdown. For
        // example, puts at 0 s and 5 s clear the map at 13 s.
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, 8000)
    }

    private fun remove(db: Any) {
        lock.writeLock().lock()
        try {
            cache.remove(db)
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun get(db: Any): Any? {
        lock.readLock().lock()
        var data: Any? = null
        try {
            data = cache[db]
        } finally {
            lock.readLock().unlock()
        }
        // A null result leaves the map untouched, whether the key is missing or the stored value
        // is null. put only accepts non-null values.
        if (data != null) {
            remove(db)
        }
        return data
    }

    fun put(db: Any, value: Any) {
        scheduleClear()
        lock.writeLock().lock()
        try {
            cache[db] = value
        } finally {
            lock.writeLock().unlock()
        }
    }

}
