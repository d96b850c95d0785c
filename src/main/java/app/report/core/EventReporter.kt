/*
 * Routes OkHttp logging-interceptor lines into the app logger at info level under a fixed tag.
 */
package app.report.core

import app.loader.LogManager
import app.codec2.decryptString
import okhttp3.logging.HttpLoggingInterceptor

class EventReporter : HttpLoggingInterceptor.Logger {

    /**
     * Resolved on the first log call, not at construction.
     */
    private val lazyLogger by lazy { LogManager.logger.withTag(decryptString(byteArrayOf(), 120)) }

    override fun log(message: String) {
        lazyLogger.info("", message)
    }

}
