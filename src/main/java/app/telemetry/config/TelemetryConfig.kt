/*
 * Holds telemetry settings that are created only through the nested Builder, because the
 * constructor is private. The Builder writes into one instance made when the Builder is
 * constructed. Because build returns that instance, later Builder calls still change a config that
 * was already built.
 */
package app.telemetry.config

import com.tk.pws.StringCipher
import com.tk.pws.StringDecoder

class TelemetryConfig private constructor() {

    var enabled: Boolean = false

    /**
     * Only the Builder can change the endpoint, timeout and batch size; enabled, hosts and
     * userAgent can also be assigned directly.
     */
    var endpoint: String = StringDecoder.decodeString(byteArrayOf(), 124)
        private set

    var timeoutMillis: Long = 30_000L
        private set

    var maxBatchSize: Int = 30
        private set

    var hosts: List<String> = emptyList()

    var userAgent: String = ""

    /**
     * This flag is independent of enabled, and the Builder never sets it.
     */
    private var logging = false

    fun setLoggingEnabled(enabled: Boolean) { logging = enabled }

    fun isLoggingEnabled(): Boolean = logging

    class Builder {

        private val config = TelemetryConfig()

        fun withEnabled(enabled: Boolean): Builder {
            config.enabled = enabled
            return this
        }

        fun withEndpoint(endpoint: String): Builder {
            config.endpoint = endpoint
            return this
        }

        fun withHosts(hosts: List<String>): Builder {
            config.hosts = hosts
            return this
        }

        fun withTimeoutMillis(timeoutMillis: Long): Builder {
            config.timeoutMillis = timeoutMillis
            return this
        }

        fun withMaxBatchSize(maxBatchSize: Int): Builder {
            config.maxBatchSize = maxBatchSize
            return this
        }

        /**
         * Calling build again returns the same object, not a copy.
         */
        fun build(): TelemetryConfig = config
    }

    companion object {
        @JvmField
        val unused1 = StringCipher.decryptString(byteArrayOf(), 121)
        @JvmField
        val unused2 = StringCipher.decryptString(byteArrayOf(), 49)
    }
}
