package app.log3

/** A log back end: the app logger takes [log] calls, the xlog writer takes [write] calls. */
interface AppLoggerContract {
    fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {}
    fun write(priority: Int, tag: String, message: String, throwable: Throwable?) {}
}
