/*
 * Throws CancellationException to stop a result flow on a failed result, on an invalid result, or
 * on a result whose slot rank is at or below the threshold.
 */
package app.page.queue

import com.tk.pws.StringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

class DurationCheckCollector(
    private val threshold: Int,
) : FlowCollector<Result<ProbeResult>> {

    override suspend fun emit(value: Result<ProbeResult>) {
        if (value.isFailure) {
            throw CancellationException(
                StringDecoder.decode(byteArrayOf(), 236),
            )
        }
        val res = value.getOrThrow()
        // Example: with threshold 5, rank 5 cancels, and so does any invalid result; a valid
        // result with rank 6 passes and collection goes on.
        if (res.slot().rank() <= threshold || !res.isValid()) {
            throw CancellationException(
                StringDecoder.decode(byteArrayOf(), 233)
            )
        }
    }
}
