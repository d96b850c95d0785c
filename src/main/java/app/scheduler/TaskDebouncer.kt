/*
 * Runs chains after a delay on a worker thread, keyed by string. A cancel that arrives before its
 * schedule turns that schedule into a no-op. Both entry points lock on the task map, so the map
 * and the cancelled-key cache change together.
 */
package app.scheduler

import android.os.Handler
import androidx.collection.LruCache
import androidx.collection.SparseArrayCompat
import app.ad.loader.AbstractChain
import app.codec2.decryptString
import app.config5.ConfigHolder
import app.list.model.StatusListAdapter
import app.log3.Logger
import app.request.core.AppInitializer
import com.tk.pws.StringDecoder

// 延迟执行任务；若在调度前已被取消，则跳过本次调度
class TaskDebouncer {

    private val handler = Handler(AppInitializer.workerThread.looper)
    private val tasks = SparseArrayCompat<DelayedTask>(32)
    /**
     * Holds up to 32 keys that were cancelled before being scheduled; older ones are evicted, so
     * their later schedules still run.
     */
    private val pending = LruCache<String, Any>(32)

    fun schedule(key: String, config: AbstractChain, delay: Long) {
        Logger.log(ConfigHolder.getLogger(decryptString(byteArrayOf(), 25)), decryptString(byteArrayOf(), 207), decryptString(byteArrayOf(), 193) + key + StringDecoder.decode(byteArrayOf(), 231) + delay + "]")
        synchronized(tasks) {
            // Removing the key means one early cancel suppresses only the next schedule for it.
            if (pending.get(key) != null) {
                pending.remove(key)
                Logger.log(ConfigHolder.getLogger(StringDecoder.decode(byteArrayOf(), 22)), StringDecoder.decode(byteArrayOf(), 123), decryptString(byteArrayOf(), 163) + key + decryptString(byteArrayOf(), 48))
                return
            }
            val task = DelayedTask(key, config)
            tasks.put(key.hashCode(), task)
            // A delay of 500 posts the task about 1500 ms out.
            handler.postDelayed(task, delay + 1000L)
        }
    }

    fun cancel(key: String) {
        Logger.log(ConfigHolder.getLogger(decryptString(byteArrayOf(), 107)), StringDecoder.decode(byteArrayOf(), 176), decryptString(byteArrayOf(), 178) + key + "]")
        synchronized(tasks) {
            // Keys with equal hash codes share one slot, and entries stay in the map after running
            // or cancellation.
            val task = tasks.get(key.hashCode())
            if (task != null) {
                handler.removeCallbacks(task)
                return
            }
            pending.put(key, this)
        }
    }

    class DelayedTask(
        private val key: String,
        private val request: AbstractChain
    ) : Runnable {

        override fun run() {
            val scheduler = AppInitializer.createWrapper()
            Logger.log(ConfigHolder.getLogger(decryptString(byteArrayOf(), 80)), java.lang.String.valueOf(scheduler), StringDecoder.decode(byteArrayOf(), 154))
            // Each run builds a new wrapper before dispatching the stored chain.
            StatusListAdapter(scheduler, request).dispatch()
        }
    }
}
