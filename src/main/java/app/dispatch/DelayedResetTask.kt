package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Waits one second, flushes the reporter and then drops the reporter's
 * reference to this task if it still points here.
 */
class DelayedResetTask(private val scope: CoroutineScope) {
    suspend fun run() {
        waitMillis(1000L)
        if (!scope.isActive) return
        Reporter.flush(false)
        // Only clear the reference if no newer task has replaced it meanwhile
        if (Reporter.delayedJob == scope) Reporter.delayedJob = null
    }
}
