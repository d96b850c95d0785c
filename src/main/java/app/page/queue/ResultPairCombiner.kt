/*
 * Returns its two probe results unchanged as a pair, for use as the combine transform in
 * CombinedFlowLauncher.
 */
package app.page.queue

import kotlin.Pair
import kotlin.Result

class ResultPairCombiner {
    suspend fun combinePair(
        left: Result<ProbeResult>,
        right: Result<ProbeResult>,
    ): Pair<Result<ProbeResult>, Result<ProbeResult>> = left to right
}
