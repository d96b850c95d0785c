package app.ads.manager

import java.util.concurrent.atomic.AtomicBoolean

/** The ad module's start step, run once when the SDK modules start. */
object AdTask {
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun isInitialized(): Boolean = initialized.get()

    @JvmStatic
    fun initialize() {
        initialized.set(true)
    }
}
