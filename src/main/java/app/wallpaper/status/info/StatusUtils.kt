package app.wallpaper.status.info

import app.timesync.UsageTimer
import java.util.concurrent.TimeUnit

object StatusUtils {
    /** Whole days since the first recorded start of use. */
    fun elapsedDays(): Long = TimeUnit.MILLISECONDS.toDays(UsageTimer.getInstance().getUsedMillis())
}
