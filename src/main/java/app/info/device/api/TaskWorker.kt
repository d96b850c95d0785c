/*
 * Tracks one coroutine job per task class in the shared scheduler. schedule cancels that class's
 * earlier job before launching a new one, and cancel stops the job and forgets it. The
 * SupervisorJob keeps one job's failure from cancelling the others.
 */
package app.info.device.api

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Runs each scheduled task class after its first delay, then again after the task's own delay, until cancelled or disabled. */
class TaskWorker private constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val jobs = ConcurrentHashMap<Class<*>, Job>()

    fun schedule(type: Class<out DeviceStore>, delayMillis: Long) {
        cancel(type)
        jobs[type] = scope.launch {
            val task = type.getDeclaredConstructor().newInstance()
            delay(delayMillis)
            var attempt = 0
            while (isActive && task.enabled) {
                // attempt counts failed checks in a row, and a thrown error counts as a failure;
                // two failures give getDelay(2), then a success resets it to getDelay(0).
                attempt = if (runCatching { task.isReady() }.getOrDefault(false)) 0 else attempt + 1
                delay(task.getDelay(attempt))
            }
        }
    }

    fun cancel(type: Class<*>) {
        jobs.remove(type)?.cancel()
    }

    companion object {
        @JvmField
        val scheduler = TaskWorker()
    }
}
