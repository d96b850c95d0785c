package app.monitor.core.intercept

/** The request interceptor's pause switch: the consent gate resumes it when the gate starts. */
object DelegatingInterceptor {

    @Volatile
    var isResumed: Boolean = false
        private set

    fun onResume() {
        isResumed = true
    }
}
