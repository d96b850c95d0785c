/*
 * Checks each probe result against the ad the owner has cached and cancels collection when a
 * result is complete or outranks that ad. The passed-in flag, which other collectors may also
 * hold, lets only the first of them to flip it throw. A failed result throws whatever the flag
 * says.
 */
package app.page.queue

import app.log.core.Logger
import com.tk.pws.StringDecoder
import com.tk.pws.TextCipher
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Result

class OnceFailureCollector(
    private val owner: ProbeController,
    private val ab: AtomicBoolean,
) : FlowCollector<Result<ProbeResult>> {

    override suspend fun emit(value: Result<ProbeResult>) {
        if (value.isFailure) {
            throw CancellationException(
                StringDecoder.decode(byteArrayOf(), 139)
            )
        }
        val res = value.getOrThrow()
        val baseline = owner.accessor().currentAd()

        if (res.isComplete()) {
            // compareAndSet lets only the caller that flips the flag from false to true throw; if
            // the flag is already set, a complete result just returns and collection goes on.
            if (ab.compareAndSet(false, true))
                throw CancellationException(
                    StringDecoder.decode(byteArrayOf(), 185)
                )
            return
        }

        // Example: with baseline priority 4, result rank 3 cancels if the flag is still clear.
        // Rank 4 or more, or no cached ad, falls through to the debug log.
        if (baseline != null &&
            baseline.handle().priority() > res.slot().rank()
        ) {
            if (ab.compareAndSet(false, true))
                throw CancellationException(
                    StringDecoder.decode(byteArrayOf(), 248)
                )
        } else {
            // Neither condition is met, just log it
            Logger.debug(
                owner.logTag(),
                owner.request().toString(),
                TextCipher.decode(byteArrayOf(), 96)
            )
        }
    }
}
