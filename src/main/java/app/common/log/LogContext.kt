package app.common.log

object LogContext {
    /** Tag of the calling thread, put before a message. */
    @JvmStatic fun currentTag(): String = "[${Thread.currentThread().name}]"
}
