package network.logging

import okhttp3.Interceptor
import okhttp3.Response

/** OkHttp's logging interceptor under this package, with its own Logger and Level types. */
class HttpLoggingInterceptor(private val logger: Logger) : Interceptor {

    fun interface Logger {
        fun log(message: String)
    }

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val delegate = okhttp3.logging.HttpLoggingInterceptor { logger.log(it) }

    fun setLevel(level: Level) {
        delegate.level = okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name)
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
