/*
 * One process-wide Holder bundles the application, an error logger, an IO dispatcher and a scope
 * for background work.
 */
package app.log

import android.app.Application
import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What the analytics cache (app.log.cache) runs on: the app, its error log, its IO dispatcher and scope. */
object AnalyticsHub {
    class BridgeInfo {
        fun logError(tag: String, message: String, throwable: Throwable? = null) { Log.e(tag, message, throwable) }
    }

    class Lifecycle(val dispatcher: CoroutineDispatcher)

    class Holder {
        /**
         * Read anew from the shared holder on each access rather than captured when the Holder is
         * made.
         */
        val context: Application get() = app.context2.AppContextHolder.appContext
        val bridgeInfo = BridgeInfo()
        val lifecycle = Lifecycle(Dispatchers.IO)
        /**
         * SupervisorJob keeps one failing child coroutine from cancelling the rest of the scope's
         * work.
         */
        val lifecycleScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    private val holder = Holder()
    @JvmStatic fun getHolder(): Holder = holder
}
