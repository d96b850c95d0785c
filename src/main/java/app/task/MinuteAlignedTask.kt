/*
 * Schedules a widget refresh to land at the start of each wall-clock minute. getDelay computes how
 * long to wait until the next minute boundary. isReady redraws the widget on the main thread and
 * always reports success.
 */
package app.task

import app.codec2.decryptString
import app.info.device.api.BaseTask
import app.log.Logger
import app.parcel.holder.ConfigHolder
import app.widget.manager.WidgetUpdater
import com.tk.pws.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MinuteAlignedTask : BaseTask() {
    override val tag get() = StringDecoder.decode(byteArrayOf(), 80)

    // Waits until the start of the next minute.
    override fun getDelay(attempt: Int): Long {
        // The clamp keeps the wait between 1 and 60 seconds. For example, at second 45 the wait is
        // 15 s, and at second 0 it is a full 60 s.
        val second = Calendar.getInstance().get(Calendar.SECOND).coerceIn(0, 59)
        val secondsUntilNextMinute = 60 - second
        Logger.log(ConfigHolder, decryptString(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 123) + second + decryptString(byteArrayOf(), 111) + secondsUntilNextMinute)
        // Multiplying by a Long literal keeps the arithmetic in Long; the result is in
        // milliseconds.
        return secondsUntilNextMinute * 1000L
    }

    override suspend fun isReady(): Boolean {
        Logger.log(ConfigHolder, StringDecoder.decode(byteArrayOf(), 171), decryptString(byteArrayOf(), 88))
        // The widget redraw is switched to the main dispatcher; the caller's context resumes
        // afterward.
        withContext(Dispatchers.Main) {
            WidgetUpdater.update()
        }
        return true
    }
    
    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 181)
    }
}
