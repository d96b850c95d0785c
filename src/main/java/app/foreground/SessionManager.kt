/*
 * A lazily created single instance, reached through getInstance or instance, that hands out the
 * app's event logger, its coroutine scope and a sync repository built on first use.
 */
package app.foreground

import android.app.Activity
import android.os.Bundle
import app.auth.session.storage.SyncRepository
import app.monitor.core.AppStarter
import app.monitor.core.CacheMarker
import app.monitor.core.EventLogger
import app.request.core.AppInitializer
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/** The foreground session: logs are reported only once the user agreement was accepted. */
class SessionManager private constructor() {
    /**
     * Read anew from the cache marker on each access, so it follows changes without this class
     * being told.
     */
    val isReportEnabled: Boolean
        get() = CacheMarker.isCacheEnabled()

    val logger: EventLogger get() = AppStarter.getEventLogger()

    private val repository by lazy { SyncRepository() }

    /** The user and the last created activity that AnalyticsHub handed on. */
    private var user: Address? = null
    private var activity: WeakReference<Activity>? = null

    fun getSessionCache(): SyncRepository = repository

    fun getScope(): CoroutineScope = AppInitializer.getScope()

    fun updateUser(user: Address) {
        this.user = user
    }

    fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // A weak reference, so the session never keeps a destroyed activity alive; a null activity
        // clears it.
        this.activity = activity?.let { WeakReference(it) }
    }

    companion object {
        private val shared by lazy { SessionManager() }

        /**
         * Both accessors return the same lazily made object.
         */
        val instance: SessionManager @JvmName("instance") get() = shared

        @JvmStatic
        fun getInstance(): SessionManager = shared
    }
}
