/*
 * Looks at each pair of probe results and acts only when both are failures: it logs a warning,
 * stops the owner, sends the owner an error and then cancels collection by throwing. Pairs where
 * at least one side succeeded are ignored.
 */
package app.page.queue

import app.log.core.Logger
import app.ads.request.config.slot.IndexedLabel
import com.tk.pws.StringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import kotlin.Result

class FailureCollector(
    private val owner: ProbeController,
) : FlowCollector<Pair<Result<ProbeResult>, Result<ProbeResult>>> {

    override suspend fun emit(value: Pair<Result<ProbeResult>, Result<ProbeResult>>) {
        checkFailures(value)
    }

    private fun checkFailures(pair: Pair<Result<ProbeResult>, Result<ProbeResult>>) {
        if (pair.first.isFailure && pair.second.isFailure) {
            Logger.warn(
                owner.logTag(),
                owner.request().toString(),
                StringDecoder.decode(byteArrayOf(), 103)
            )
            owner.stop()
            // The error carries the fixed code 500001 and is sent only after stop().
            owner.dispatchError(
                IndexedLabel(
                    500001,
                    StringDecoder.decode(byteArrayOf(), 34)
                )
            )
            // Throwing here ends the combined flow, so no more pairs reach this collector.
            throw CancellationException(
                StringDecoder.decode(byteArrayOf(), 214)
            )
        }
    }
}
