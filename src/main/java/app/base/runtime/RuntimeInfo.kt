package app.base.runtime

/** One line about where a log line comes from. */
object RuntimeInfo {
    fun summary(): String = app.ui.runtime.RuntimeInfo.describe()
}
