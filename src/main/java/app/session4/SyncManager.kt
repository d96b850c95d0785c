package app.session4

import java.util.concurrent.atomic.AtomicBoolean

/** The user session's sync: started, then initialised, once the analytics delegate is attached. */
object SyncManager {

    private val started = AtomicBoolean(false)
    private val initialized = AtomicBoolean(false)

    fun start() {
        started.set(true)
    }

    fun initialize() {
        initialized.set(true)
    }
}
