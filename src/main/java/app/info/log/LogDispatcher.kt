package app.info.log

import app.config3.AppManager

/** Logs the steps of an upload (start, request built, result) on the analytics upload channel. */
object LogDispatcher {
    private val log get() = AppManager.shared.reporter

    fun info(tag: String) = log.info(tag, "start")

    fun debug(tag: String) = log.debug(tag, "request")

    fun error(tag: String, success: Boolean, error: Throwable?) {
        if (success) log.info(tag, "done") else log.error(tag, "failed", error)
    }
}
