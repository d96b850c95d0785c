/*
 * Collects one result flow with a DurationCheckCollector for the given threshold and reports
 * errors through the detailed reporter; TimedCollectLambda runs it under a timeout.
 */
package app.page.queue

import app.errors.CoroutineErrorHandler
import app.errors.collectCatching
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class FlowCollectLambda(
    private val flow: Flow<Result<ProbeResult>>,
    private val threshold: Int,
) {
    suspend fun run() {
        flow.collectCatching(
            CoroutineErrorHandler.detailedReporter,
            DurationCheckCollector(threshold),
        )
    }
}
