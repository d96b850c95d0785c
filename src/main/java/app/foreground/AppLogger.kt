package app.foreground

import app.codec2.decryptString

/**
 * Logger wrapper for consistent logging across the app
 */
object AppLogger {
    private var appTag = decryptString(byteArrayOf(), 32)

    fun setAppTag(tag: String) {
        appTag = tag
    }

    fun getAppTag(): String = appTag

    private fun getTag(tag: String): String {
        return if (appTag.isNotEmpty()) "$appTag:$tag" else tag
    }

    private fun isReportingEnabled(): Boolean{
        return SessionManager.getInstance().isReportEnabled
    }

    fun d(tag: String, message: String, throwable: Throwable? = null) {
        if(isReportingEnabled()) {
            app.logging2.AppLogger.warnWithThrowable(
                getTag(tag),
                message,
                throwable
            )
        }
    }

    fun i(tag: String, message: String, throwable: Throwable? = null) {
        if(isReportingEnabled()) {
            app.logging2.AppLogger.errorWithMessage(
                getTag(tag),
                message,
                throwable
            )
        }
    }

    fun w(tag: String, message: String, throwable: Throwable? = null) {
        if(isReportingEnabled()) {
            app.logging2.AppLogger.verboseWithThrowable(
                getTag(tag),
                message,
                throwable
            )
        }
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if(isReportingEnabled()) {
            app.logging2.AppLogger.wtfWithThrowable(
                getTag(tag),
                message,
                throwable
            )
        }
    }

    fun v(tag: String, message: String, throwable: Throwable?=null) {
        if(isReportingEnabled()) {
            app.logging2.AppLogger.assertWithThrowable(
                getTag(tag),
                message,
                throwable
            )
        }
    }
}
