/*
 * Runs submitted SuspendAction tasks on a fixed pool of coroutine workers that all read from one
 * shared bounded channel. start creates the channel and launches the workers on an IO-dispatcher
 * scope backed by a SupervisorJob. submitSuspend and submit then push tasks into the channel.
 * finishedCount rises with each send made by submitSuspend, and receivedCount rises with each task
 * a worker runs. After release touches the gate, the channel is cancelled once the two counts
 * match.
 */
package app.lifecycle.core.observer

import app.codec2.decryptString
import app.config5.ConfigHolder
import app.errors.AtomicFlag
import app.errors.SuspendAction
import app.log3.Logger
import app.request.core.DispatcherHub
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class AbstractRecyclerFragment(
    private val name: String,
    private val workerCount: Int
) {
    private var channel: Channel<SuspendAction>? = null
    private val job = SupervisorJob()
    val scope = CoroutineScope(DispatcherHub.ioDispatcher + job)
    private val logger = ConfigHolder.getLogger(decryptString(byteArrayOf(), 215)).forTag()

    /**
     * Raised only by submitSuspend after its send returns; submit leaves it unchanged.
     */
    private val finishedCount = AtomicInteger()
    private val receivedCount = AtomicInteger()
    private val gate = AtomicFlag()

    fun release() {
        gate.tryAcquire()
        // Handles the case where every task already ran before release, when no worker would call
        // checkShutdown again.
        checkShutdown(receivedCount.get())
    }

    @Deprecated("submitStrict")
    fun submit(action: SuspendAction) {
        if (!job.isActive) {
            logger.warn(name + decryptString(byteArrayOf(), 52))
            return
        }

        // The send happens in a new coroutine, so channel is read when that coroutine runs, not
        // when submit is called.
        scope.launch {

            logger.info(name + decryptString(byteArrayOf(), 18))
            val ch = channel
            if (ch == null) {
                logger.warn(name + decryptString(byteArrayOf(), 41))
                return@launch
            }

            ch.send(action)
            logger.info(name + StringDecoder.decode(byteArrayOf(), 138))
        }
    }

    @Synchronized
    fun shutdown() {
        channel?.let {
            // Cancelling stops the workers' loops and drops queued tasks not yet taken.
            it.cancel()
            channel = null
            logger.info(name + StringDecoder.decode(byteArrayOf(), 228))
        }
    }

    /**
     * 启动单个 worker，消费通道中的任务
     */
    private fun startWorker(
        scope: CoroutineScope,
        workerId: Int,
        ch: ReceiveChannel<SuspendAction>
    ): Job =
        scope.launch {
            for (action in ch) {
                logger.info(
                    StringDecoder.decode(byteArrayOf(), 86) + name +
                        StringDecoder.decode(byteArrayOf(), 103) + workerId +
                        StringDecoder.decode(byteArrayOf(), 216) + action + "]"
                )
                // If run throws, only this worker ends, since SupervisorJob keeps its siblings
                // alive, and that task is not counted.
                action.run()

                val count = receivedCount.incrementAndGet()
                checkShutdown(count)
            }
            logger.info(
                StringDecoder.decode(byteArrayOf(), 180) + name +
                    StringDecoder.decode(byteArrayOf(), 228) + workerId +
                    decryptString(byteArrayOf(), 214)
            )
        }

    private fun checkShutdown(count: Int) {
        if (gate.isSet()) {
            // Example: five tasks go through submitSuspend; the fifth completion makes
            // receivedCount 5, equal to finishedCount, so shutdown runs.
            if (count == finishedCount.get()) {
                shutdown()
            }
        }
    }

    @Synchronized
    fun start() {
        if (channel == null) {
            // Capacity is twice the worker count, so four workers give eight slots; senders
            // suspend when the channel is full.
            channel = Channel(workerCount * 2)
            for (i in 1..workerCount) {
                startWorker(scope, i, channel!!)
            }
            logger.info(name + StringDecoder.decode(byteArrayOf(), 3) + workerCount + "]")
        }
    }

    suspend fun submitSuspend(task: SuspendAction) {
        if (!job.isActive) {
            logger.warn(name + StringDecoder.decode(byteArrayOf(), 212))
            return
        }
        logger.info(name + StringDecoder.decode(byteArrayOf(), 219) + task + "]")
        channel?.let {
            it.send(task)
            logger.info(name + decryptString(byteArrayOf(), 88) + task + "]")
            // With no channel, the task is only logged and not counted.
            finishedCount.incrementAndGet()
        } ?: logger.warn(name + StringDecoder.decode(byteArrayOf(), 188))
    }
}
