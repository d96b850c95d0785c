package app.cache.store2

import app.storage.kv.AdSlot2
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

object CounterCache {

    private val counters = HashMap<String, Counter>()
    private val storage = lazy { AdSlot2.Companion.instance.getSubStore(StringDecoder.decode(byteArrayOf(), 249)) }

    private val prefs get() = storage.value

    private fun readCount(key: String): Int = prefs.getInt(key, 0)

    private fun writeCount(key: String, value: Int): Int {
        prefs.putInt(key, value)
        return value
    }

    private fun counterFor(key: String): Counter {
        counters[key]?.let { return it }
        synchronized(counters) {
            counters[key]?.let { return it }
            val created = Counter(key)
            counters[key] = created
            return created
        }
    }

    fun getCount(key: String): Int = counterFor(key).getValue()

    fun nextSequence(key: String): Pair<Int, Int> = counterFor(key).advance()

    fun getStoredCount(key: String): Int = counterFor(key).loadStored()

    class Counter(val key: String) {
        private val value = AtomicInteger()

        /** Storage key of this counter's persisted count; also used as its lock. */
        private val lockKey = key + StringDecoder.decode(byteArrayOf(), 91)

        fun getValue(): Int {
            return value.get()
        }

        private fun setValue(newValue: Int) {
            value.compareAndSet(value.get(), newValue)
        }

        fun persist(newValue: Int) {
            synchronized(lockKey) {
                writeCount(lockKey, newValue)
            }
        }

        /**
         * Persists the stored count plus one and increments the in-memory counter.
         * Returns the newly persisted count and the new in-memory value.
         */
        fun advance(): Pair<Int, Int> {
            val next = loadStored() + 1
            persist(next)
            return next to value.incrementAndGet()
        }

        /** Reads the persisted count under [lockKey]. */
        fun loadStored(): Int {
            return synchronized(lockKey) { readCount(lockKey) }
        }
    }
}
