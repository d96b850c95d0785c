package app.config3

/** Where the analytics module writes its own log lines and errors. */
interface LogWriter {
    fun log(message: String)
    fun warn(message: String)
    fun logError(text: String, isFatal: Boolean, throwable: Throwable?)
}
