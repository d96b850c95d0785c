package app.info2

import android.os.Handler
import app.errors.collectCatching
import app.sdk.core.analytics.AnalyticsHub
import kotlinx.coroutines.launch

internal class RefreshScheduler(
    val sessionTracker: DeviceSessionTracker,
) {
    private val handler: Handler by lazy {
        Handler(AnalyticsHub.instance.workerThread.looper)
    }
    private val starter: Runnable = Runnable {
        AnalyticsHub.instance.scope.launch {
            sessionTracker.uploadSessions()
        }
    }

    fun schedule() {
        if (AnalyticsHub.instance.isInitialized()) {
            handler.removeCallbacks(starter)
            handler.postDelayed(starter, 100)
        } else {
            // we might not be initialized yet when a refresh is scheduled.
            // subscribe to the ready flow and retry once we're ready.
            AnalyticsHub.instance.scope.launch {
                AnalyticsHub.instance.readyFlow().collectCatching {
                    schedule()
                }
            }
        }
    }
}
