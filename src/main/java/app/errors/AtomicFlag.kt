/*
 * A boolean flag built on AtomicBoolean, with compare-and-set acquire and release, busy-wait
 * variants, and helpers that run a block depending on the flag.
 */
package app.errors

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag(initial: Boolean = false) : AtomicBoolean(initial) {
    fun tryAcquire(): Boolean = compareAndSet(false, true)
    fun tryRelease(): Boolean = compareAndSet(true, false)
    /**
     * Runs the block only when unset; the result is the value read, so false means the block ran.
     */
    inline fun runIfUnset(block: () -> Unit): Boolean =
        if (!get()) {
            block()
            false
        } else true

    inline fun runIfSet(block: () -> Unit): Boolean =
        if (get()) {
            block()
            true
        } else false

    fun awaitAcquire() {
        while (!tryAcquire()) { /* spin */ }
    }

    fun awaitRelease() {
        while (!tryRelease()) { /* spin */ }
    }

    fun isSet(): Boolean = get()
}
