/*
 * Suspends the caller for the given milliseconds on the hub's background dispatcher.
 */
package app.dispatch

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun waitMillis(million: Long) {
    if (million <= 0) return
    withContext(DispatcherHub.mainDispatcher) {
        delay(million)
    }
}
