package app.work

import androidx.work.ListenableWorker
import app.runtime.JsonHelper

/** Schedules the throttled workers' next runs and reads the run state carried in their input data. */
class WorkScheduler private constructor() {
    fun enqueue(worker: Class<out ListenableWorker>, delayMs: Long) =
        app.daily.reset.WorkScheduler.schedule(worker, delayMs)

    /** The run state from its JSON form; null when the payload is not one. */
    fun parseState(payload: String): RunConfig? =
        runCatching { JsonHelper.getGson().fromJson(payload, RunConfig::class.java) }.getOrNull()

    companion object {
        val instance = WorkScheduler()
    }
}
