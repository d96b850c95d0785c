/*
 * Schedules and runs a one-time poll through WorkManager that waits for a connected network.
 * enqueueWork builds the request with an optional initial delay and exponential backoff, then
 * enqueues it as unique work. doWork asks the UsageTimer singleton to refresh times, and when the
 * result is not positive it enqueues itself again five minutes later. Both branches return
 * success, so neither outcome asks WorkManager for a backoff retry.
 */
package app.work.poll

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.common.util.AppContextHolder
import app.timesync.UsageTimer
import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit

class PollWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), 223)

        /**
         * REPLACE cancels any pending or running work under the same unique name, so repeated
         * calls leave a single request with the newest delay.
         */
        fun enqueueWork(delayMillis: Long = 0) {
            val constraints =
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val request =
                OneTimeWorkRequest.Builder(PollWorker::class.java)
                    .setConstraints(constraints)
                    .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        10000L,
                        TimeUnit.SECONDS
                    )
                    .build()

            WorkManager.getInstance(AppContextHolder.getContext())
                .enqueueUniqueWork(StringDecoder.decode(byteArrayOf(), 166), ExistingWorkPolicy.REPLACE, request)
        }
    }

   override suspend fun doWork(): Result {
        val timer = UsageTimer.getInstance()

        val dateInt = timer.refreshTimes()


        // A positive refreshTimes result ends the cycle without scheduling another poll.
        return if (dateInt > 0L) {
            return Result.success()
        } else {
            enqueueWork(
                delayMillis = 1000L*60L*5L // 5 minutes
            )
            return Result.success()
        }
    }
}
