package app.monitor.core.intercept

/** The request interceptor's pause switch: the consent gate resumes it when the gate starts. */
object DelegatingInterceptor {

    @Volatile
    private var resumed: Boolean = false

    fun onResume() {
        resumed = true
    }
}
