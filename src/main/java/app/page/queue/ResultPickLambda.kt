/*
 * Chooses one of two probe results: a success beats a failure, and rhs is returned when both fail.
 * Between two successes, rhs wins only when it is complete and lhs is not.
 */
package app.page.queue

import kotlin.Result

class ResultPickLambda {
    suspend fun combine(
        lhs: Result<ProbeResult>,
        rhs: Result<ProbeResult>,
    ): Result<ProbeResult> {
        if (lhs.isFailure) return rhs
        if (rhs.isFailure) return lhs
        val l = lhs.getOrThrow()
        val r = rhs.getOrThrow()
        return if (!l.isComplete() && r.isComplete()) rhs else lhs
    }
}
