package app.alnolix.repository

import java.util.concurrent.atomic.AtomicBoolean

/** The strategy repository's session: whether one is running; the app's start stops any left over. */
class SessionManager private constructor() {

    private val active = AtomicBoolean(false)

    fun stop() {
        active.set(false)
    }

    companion object {
        private val lazyInstance by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = lazyInstance
    }
}
