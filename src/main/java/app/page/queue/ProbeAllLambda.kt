/*
 * Submits every probe attempt to the worker pool in list order, then releases the pool.
 */
package app.page.queue

import app.lifecycle.core.observer.WorkerPool

class ProbeAllLambda(
    private val probes: List<ProbeController.Probe.Attempt>,
    private val pool: WorkerPool,
) {
    suspend fun run() {
        for (probe in probes) pool.submitSuspend(probe)
        pool.release()
    }
}
