/*
 * Pairs the latest results of a probe flow and a candidate flow and passes each pair to a
 * FailureCollector, which ends collection once both sides have failed; errors go to the fallback
 * reporter.
 */
package app.page.queue

import app.errors.CoroutineErrorHandler
import app.errors.collectCatching
import kotlinx.coroutines.flow.combine

class CombinedFlowLauncher(
    private val first: ProbeController.Probe,
    private val second: ProbeController.Candidate,
    private val owner: ProbeController,
) {
    suspend fun run() {
        first.results().combine(
            second.results(),
            ResultPairCombiner()::combinePair
        ).collectCatching(
            CoroutineErrorHandler.fallbackReporter,
            FailureCollector(owner)
        )
    }
}
