package app.session.config

import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * Configuration constants and defaults for session behavior.
 */
class SessionConfig private constructor() {

    companion object {
        private val instance: SessionConfig by lazy { SessionConfig() }

        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 45)

        /**
         * Shared singleton instance, created lazily on first access.
         */
        @JvmStatic
        val computed: SessionConfig get() = instance
    }

    /**
     * Retry limit, 2 by default.
     */
    var retryLimit: Int = 2

    /**
     * Maximum size, 4 by default.
     */
    var maxSize: Int = 4

    /**
     * Default session timeout in milliseconds (30 minutes).
     */
    var timeoutMillis: Long = TimeUnit.MINUTES.toMillis(30)
}
