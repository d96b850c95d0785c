/*
 * Issues two increasing integer sequences that survive restarts: each counter is read from the
 * key-value store on first use and raised to a floor, then incremented atomically and written back
 * on every issue.
 */
package app.request.core

import app.codec2.decryptString
import app.storage.kv.CachedKeyValue
import java.util.concurrent.atomic.AtomicInteger

object IdAllocator {

    private val store = CachedKeyValue.getInstance()

    private fun randomPort(): Int = (Math.random() * 64511).toInt() + 1024

    private val primaryCounter = lazy {
        // A stored 0 or missing value starts at 500000, so the first nextId returns 500001.
        AtomicInteger(loadPrimary().coerceAtLeast(500000))
    }

    private val secondaryCounter = lazy {
        AtomicInteger(loadSecondary().coerceAtLeast(100000))
    }

    private fun loadPrimary() = store.getInt(decryptString(byteArrayOf(), 156), 0)

    private fun persistPrimary(value: Int) {
        // Negative values, such as after the counter wraps past Int.MAX_VALUE, are stored as 0.
        store.putInt(decryptString(byteArrayOf(), 113), maxOf(value, 0))
    }

    private fun loadSecondary() = store.getInt(decryptString(byteArrayOf(), 186), 0)

    private fun persistSecondary(value: Int) {
        store.putInt(decryptString(byteArrayOf(), 82), maxOf(value, 0))
    }

    fun nextId(): Int {
        val issued = primaryCounter.value.incrementAndGet()
        persistPrimary(issued)
        return issued
    }

    fun nextSeq(): Int {
        val issued = secondaryCounter.value.incrementAndGet()
        persistSecondary(issued)
        return issued
    }
}
