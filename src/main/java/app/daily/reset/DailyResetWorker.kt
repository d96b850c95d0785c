/*
 * Keeps a stored day counter that advances at most one step per daily boundary, then schedules its
 * own next run. Each run reads the entry under recordKey on the IO dispatcher. A missing or zero
 * entry is set to 1. Otherwise the counter goes up by one only once the current time is past
 * 01:00:01 on the day after the entry's updatedAt. The future is completed as success, and then
 * the next run is queued through WorkScheduler for 01:00:01 tomorrow.
 */
package app.daily.reset

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.logging2.AppLogger
import app.db.CacheStore
import app.monitor.core.EventLogger
import com.tk.pws.TextCipher as BytesDecoder
import com.google.common.util.concurrent.ListenableFuture
import com.tk.pws.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DailyResetWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    companion object {
        /**
         * This is a getter, so the logger is looked up again on every access instead of being
         * held.
         */
        private val logger get() = AppLogger.getLoggerByTag(LOGCONFIG)
        val recordKey = com.tk.pws.StringDecoder.decodeString683()
        val LOGCONFIG = com.tk.pws.StringDecoder.decodeString323()
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            GlobalScope.launch(Dispatchers.IO) {
                logger.warnMessage(StringDecoder.decode(byteArrayOf(), 49))
                val runCount = CacheStore.getEntry(recordKey)
                val currentTime = Calendar.getInstance()
                // A null entry and a flag of 0 both go to the else branch, which restarts the
                // count at 1.
                if (runCount != null && runCount.flag != 0) {
                    val runDateTime = Calendar.getInstance().apply { timeInMillis = runCount.updatedAt }
                    // the day after the last run, at 01:00:01
                    val resetTime = Calendar.getInstance().apply {
                        timeInMillis = runCount.updatedAt
                        add(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }

                    logger.traceMessageDefault(
                        runDateTime.formatDateTime() +
                                StringDecoder.decode(byteArrayOf(), 73) + resetTime.formatDateTime() +
                                StringDecoder.decode(byteArrayOf(), 72) + currentTime.formatDateTime()
                    )

                    // Example: an updatedAt on day D at 22:00 gives a reset at D+1 01:00:01. A run
                    // at 00:30 on D+1 keeps the count, and a run at 01:05 raises it. after() is
                    // strict, so a run at exactly the reset instant does not count.
                    if (currentTime.after(resetTime)){
                        logger.warnMessage(BytesDecoder.decode(byteArrayOf(), 104) + runCount.flag + BytesDecoder.decode(byteArrayOf(), 79) + (runCount.flag + 1) + ")")
                        EventLogger.setTitle(BytesDecoder.decode(byteArrayOf(), 148))
                        // Only one step is added, however many days have passed since updatedAt.
                        CacheStore.putInt(recordKey, runCount.flag + 1)
                    }else {
                        logger.verboseMessage(StringDecoder.decode(byteArrayOf(), 173) + runCount.flag + ")")
                    }

                } else {
                    logger.warnMessage(StringDecoder.decode(byteArrayOf(), 144) + runCount?.flag + ")")
                    EventLogger.setTitle(BytesDecoder.decode(byteArrayOf(), 237))
                    CacheStore.putInt(recordKey, 1)
                }

                // Success is reported before the next run is scheduled.
                completer.set(Result.success())

                val tomorrow = Calendar.getInstance().apply {
                    set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH) , 1, 0, 1)
                    add(Calendar.DAY_OF_MONTH, 1)
                }

                // Example: at 23:00 the target is 2 h 0 min 1 s ahead, so 7,201,000 ms.
                val delayTime = tomorrow.timeInMillis - System.currentTimeMillis()

                logger.warnMessage(StringDecoder.decode(byteArrayOf(), 166) + tomorrow.formatDateTime() + StringDecoder.decode(byteArrayOf(), 190) + delayTime.formatDuration() + ")")
                // Integer division drops leftover milliseconds, so 7,201,000 ms becomes 7201
                // seconds.
                val delaySeconds = delayTime/1000L
                WorkScheduler.enqueueDelayed(delaySeconds)
            }
            // debug tag of the future
            LOGCONFIG
        }
    }
}
