package app.alnolix.repository

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The strategy repository's session: whether one is running, the strategy service's address ([getKey]) and the
 * user's id ([pageUrl], each request's uid); the app's start stops any left over. Nothing in the tree starts one.
 */
class SessionManager private constructor() {

    private val active = AtomicBoolean(false)

    private var address: String = ""

    var pageUrl: String? = null

    fun getKey(): String = address

    fun stop() {
        active.set(false)
        pageUrl = null
    }

    companion object {
        private val lazyInstance by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = lazyInstance
    }
}
