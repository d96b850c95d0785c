package app.daily.reset

import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.base6.AppHolder
import java.util.concurrent.TimeUnit

/** Enqueues one run of a worker after a delay; a pending run of the same worker is replaced. */
object WorkScheduler {
    @JvmStatic
    fun schedule(worker: Class<out ListenableWorker>, delayMs: Long) {
        val request = OneTimeWorkRequest.Builder(worker)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(AppHolder.getApplication())
            .enqueueUniqueWork(worker.name, ExistingWorkPolicy.REPLACE, request)
    }

    /** The next daily reset, [delaySeconds] from now. */
    @JvmStatic
    fun enqueueDelayed(delaySeconds: Long) {
        schedule(DailyResetWorker::class.java, TimeUnit.SECONDS.toMillis(delaySeconds))
    }
}
