package app.ads.manager.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.ads.manager.AdTask

/** Background refresh of the ad module, scheduled at the start: succeeds once the module was started. */
class AdRefreshWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = if (AdTask.isInitialized()) Result.success() else Result.retry()
}
