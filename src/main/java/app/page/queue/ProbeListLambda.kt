/*
 * Submits each candidate session to the worker pool in list order, then releases the pool.
 */
package app.page.queue

import app.lifecycle.core.observer.WorkerPool

class ProbeListLambda(
    private val probes: List<ProbeController.Candidate.Session>,
    private val pool: WorkerPool,
) {
    suspend fun run() {
        for (probe in probes) pool.submitSuspend(probe)
        pool.release()
    }
}
