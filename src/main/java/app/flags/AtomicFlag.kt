package app.flags

import java.util.concurrent.atomic.AtomicBoolean

/** Set once the SDK start-up has run. */
object AtomicFlag {
    private val flag = AtomicBoolean(false)
    @JvmStatic fun set() = flag.set(true)
    @JvmStatic fun isSet(): Boolean = flag.get()
}
