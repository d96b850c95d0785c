package app.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.codec2.decryptString
import com.google.common.util.concurrent.ListenableFuture
import com.tk.pws.StringDecoder
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Abstract base for workers that count their successful runs and, while [shouldRun] holds,
 * schedule themselves again after each run.
 */
abstract class ThrottledWorker(
    context: Context,
    parameters: WorkerParameters,
) : ListenableWorker(context, parameters) {

    abstract fun shouldRun(): Boolean

    abstract suspend fun evaluateAsync(): Boolean

    companion object {
        // Limit: 4 hours
        val maxRunMillis: Long = TimeUnit.MINUTES.toMillis(240)
        // Short retry delay
        val shortDelayMillis: Long = TimeUnit.MINUTES.toMillis(2)
        private val runCounts = HashMap<String, Int>()

        @JvmField
        val taskKeyName = StringDecoder.decode(byteArrayOf(), 128)

        private fun runWork(task: ThrottledWorker, completer: CallbackToFutureAdapter.Completer<Result>) = MainScope().launch {
            try {
                val succeeded = task.evaluateAsync()
                task.recordRun(succeeded)
                completer.set(if (succeeded) Result.success() else Result.failure())
            } catch (e: Exception) {
                e.printStackTrace()
                completer.setException(e)
            } finally {
                // Reschedule this worker after the computed delay
                if (task.shouldRun()) {
                    val count = task.getRunCount()
                    val cfg = task.getConfig()
                    val delay = task.computeDelay(count, cfg)
                    if (delay != 0L) {
                        WorkScheduler.instance.enqueue(task::class.java, delay + 100)
                    }
                }
            }
        }
    }

    open fun getRunCount(): Int {
        val key = inputData.getString(StringDecoder.decode(byteArrayOf(), 206))
        return runCounts[key] ?: 0
    }

    open fun getConfig(): RunConfig? {
        val raw = inputData.getString(StringDecoder.decode(byteArrayOf(), 98))
        return raw?.let { payload ->
            WorkScheduler.instance.parseState(payload)
        }
    }

    open fun getLimitMillis(): Long = maxRunMillis

    open fun computeDelay(runs: Int, cfg: RunConfig?): Long {
        if (cfg == null) {
            return getRetryDelayMillis()
        }
        val llmt = getLimitMillis()
        val time = cfg.elapsedMillis()
        return if (cfg.isActive() && time <= llmt) llmt - time else getRetryDelayMillis()
    }

    open fun getRetryDelayMillis(): Long = shortDelayMillis

    open fun recordRun(result: Boolean) {
        if (result) inputData.getString(decryptString(byteArrayOf(), 33))?.let {
            runCounts[it] = getRunCount() + 1
        }
    }

    override fun startWork(): ListenableFuture<Result> =
        CallbackToFutureAdapter.getFuture { runWork(this, it) }
}
