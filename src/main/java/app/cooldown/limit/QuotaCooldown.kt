package app.cooldown.limit

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** The quota cooldown's timer: when it fires, the cooldown is over and the time it ended is kept. */
class QuotaCooldown(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        lastEnd = System.currentTimeMillis()
        return Result.success()
    }

    companion object {
        @Volatile
        @JvmStatic
        var lastEnd = 0L
            private set
    }
}
