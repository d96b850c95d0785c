package app.ads.request

import android.util.Log
import kotlinx.coroutines.CancellationException

/** The ad requests' shared defaults: the handler for errors of collected flows. */
object AppContextHolder {
    private val logFailure: suspend (Throwable) -> Unit = { t ->
        if (t is CancellationException) throw t
        Log.w("AdRequests", "flow failed", t)
    }

    fun defaultErrorHandler(): suspend (Throwable) -> Unit = logFailure
}
