/*
 * Collects one session's result flow under a timeout drawn from the ping session's remaining
 * budget, then runs the session's RunTask on the IO dispatcher. Collection ends on a collector
 * cancellation, on the timeout or when the flow completes, and runCatching catches what it throws,
 * so the task runs after each of these.
 */
package app.page.queue

import app.log.core.Logger
import app.request.core.DispatcherHub
import com.tk.pws.StringDecoder
import com.tk.pws.TextCipher
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class TimedCollectLambda(
    private val owner: ProbeController,
    private val session: ProbeController.Candidate.Session,
    private val flow: Flow<Result<ProbeResult>>,
    private val threshold: Int,
    private val task: RunTask,
) {
    suspend fun run() {
        // Example: a 2000 ms probe timeout with 1500 ms of budget left gives 1500. A spent budget
        // gives 0, and withTimeoutOrNull then returns null at once without collecting.
        val timeoutMs = owner.pingSession()
            .computeDelay(owner.settings().probeTimeoutMs())
        runCatching {
            Logger.debug(
                owner.logTag(),
                session.sourceName() + StringDecoder.decode(byteArrayOf(), 134) + session.sourceIndex() + "]",
                TextCipher.decode(byteArrayOf(), 158) + timeoutMs + "]",
            )
            withTimeoutOrNull(timeoutMs) {
                FlowCollectLambda(flow, threshold).run()
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                Logger.debug(
                    owner.logTag(),
                    session.sourceName() + StringDecoder.decode(byteArrayOf(), 179) + session.sourceIndex() + "]",
                    TextCipher.decode(byteArrayOf(), 138) + throwable.message + "]",
                )
            }
        }
        withContext(DispatcherHub.ioDispatcher) {
            RunLambda(task).invoke()
        }
    }
}
