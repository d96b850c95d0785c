/*
 * Runs a Runnable after a delay, on the scope's context, unless the returned signal is cancelled
 * first. Each schedule launches a coroutine on Default that polls the signal inside a timeout. A
 * null result means the timeout fired with no cancel, so the task runs.
 */
package app.cache.scheduler

import app.codec2.decryptString
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class TaskScope(private val scope: CoroutineScope) {

    constructor() : this(CoroutineScope(Job() + Dispatchers.Main))

    class CancelSignal {
        private val cancelled = AtomicBoolean()

        fun cancel() {
            cancelled.compareAndSet(false, true)
        }

        suspend fun pollUntilCancelled(): Boolean {
            var polls = 0
            // Checks every 50 ms and stops after 1000 polls, about 50 s, even without a cancel.
            while (polls++ < 1000 && !cancelled.get()) {
                delay(50)
            }
            return true
        }
    }

    // Runs the task after delayMillis unless the returned signal was cancelled first.
    fun schedule(delayMillis: Long, run: Runnable): CancelSignal {
        val signal = CancelSignal()
        scope.launch(Dispatchers.Default) {
            val cancelled = withTimeoutOrNull(delayMillis) {
                signal.pollUntilCancelled()
                decryptString(byteArrayOf(), 224)
            }
            // With delayMillis 100 and no cancel, the timeout fires at 100 ms, so run executes.
            if (cancelled == null) {
                withContext(scope.coroutineContext) { run.run() }
            }
        }
        return signal
    }
}
