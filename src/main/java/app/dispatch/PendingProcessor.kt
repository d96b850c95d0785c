/*
 * Suspending wrapper that hands each run to the reporter's pending-item processing.
 */
package app.dispatch

class PendingProcessor {
    suspend fun run() {
        Reporter.processPending()
    }
}
