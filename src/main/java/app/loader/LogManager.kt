/*
 * Defines the logger interface and its config, and lazily chooses implementations, falling back
 * when the preferred constructor throws.
 */
package app.loader

object LogManager {

    interface Logger {
        fun e(tag: String, message: String, throwable: Throwable? = null)
        fun withTag(tag: String): Logger
        fun info(tag: String, message: String, throwable: Throwable? = null)
        fun debug(tag: String, message: String, throwable: Throwable? = null)
        fun verbose(tag: String, message: String, throwable: Throwable? = null)
        fun w(tag: String, message: String, throwable: Throwable? = null)
    }

    interface LogConfig {
        var debug: Boolean
    }

    // Falls back to the debug-gated logger when the primary one cannot be created.
    private val loggerLazy = lazy {
        runCatching { ContentLoader("").call() }
            .getOrElse { DebugLogger("") }
    }

    /**
     * Built on the first read of config. DebugLogger checks it on every log call, so if
     * PrimaryLogConfig fails, AdSlot2 decides whether anything is logged.
     */
    private val configLazy = lazy {
        runCatching { PrimaryLogConfig() }
            .getOrElse { AdSlot2() }
    }

    val config: LogConfig by configLazy

    val logger: Logger by loggerLazy

    /**
     * Not cached: each call builds a fresh logger, trying ContentLoader again before falling back
     * to DebugLogger.
     */
    fun withTag(tag: String): Logger {
        return runCatching { ContentLoader(tag).call() }
            .getOrElse { DebugLogger(tag) }
    }
}
