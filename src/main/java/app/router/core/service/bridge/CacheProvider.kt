/*
 * Holds a fixed set of bridge settings. The class, logger and name come from Callables, so each
 * value is produced only when a caller invokes its provider.
 */
package app.router.core.service.bridge

import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import java.util.concurrent.Callable

data class CacheProvider(
    val enabled: Boolean = false,

    val check: BaseCheck,

    val classProvider: Callable<Class<*>>,

    val loggerProvider: Callable<AppLogger.TaggedLogger>? = Callable { AppLogger.getInstance() },

    val debug: Boolean = false,

    val strict: Boolean = false,

    val nameProvider: Callable<String> = Callable {
        // Default name source. The decode runs each time the Callable is called, not when the
        // object is built.
        StringDecoder.decode(
            byteArrayOf(), 238
        )
    }
) {
    /** Whether the user agreement counts as accepted from the start. */
    fun isPrivacyAgreed(): Boolean = enabled

    fun noop() {
        // no-op
    }
}
