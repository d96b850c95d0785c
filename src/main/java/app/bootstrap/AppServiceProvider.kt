package app.bootstrap

import java.util.concurrent.atomic.AtomicBoolean

/** The app's services after the SDK start: paused until the start resumes them. */
class AppServiceProvider private constructor() {
    private val resumed = AtomicBoolean(false)

    fun resume() {
        resumed.set(true)
    }

    companion object {
        private val lazyInstance by lazy { AppServiceProvider() }

        @JvmStatic
        fun getInstance(): AppServiceProvider = lazyInstance
    }
}
