package app.logging.core.api

/** Where a component's log lines go. */
interface LogSink {
    fun log(msg: String)
    fun debug(msg: String)
}
