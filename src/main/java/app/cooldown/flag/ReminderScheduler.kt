package app.cooldown.flag

import app.cooldown.limit.QuotaCooldown
import app.daily.reset.WorkScheduler
import java.util.concurrent.atomic.AtomicBoolean

/** Started once per process at the app's start: schedules the first quota cooldown check. */
object ReminderScheduler {
    private val started = AtomicBoolean(false)

    @JvmStatic
    fun start() {
        if (started.compareAndSet(false, true)) WorkScheduler.schedule(QuotaCooldown::class.java, 0L)
    }
}
