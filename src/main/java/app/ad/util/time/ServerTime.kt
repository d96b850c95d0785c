package app.ad.util.time

import app.request.core.AppInitializer
import kotlinx.coroutines.launch

/** The server's time: the synced clock's now (0 before a sync); [refresh] syncs the clock again in the background. */
object ServerTime {
    fun current(): Long = TimeSource.instance.getServerTimeMillis()

    fun refresh() {
        AppInitializer.getScope().launch { TimeSource.instance.syncTime() }
    }
}
