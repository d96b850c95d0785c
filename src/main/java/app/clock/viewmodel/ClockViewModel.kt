/*
 * Keeps four LiveData fields in step with the clock: refresh stamps one shared Calendar with the
 * system time and formats it three ways using the patterns in DateFormats. Construction runs
 * refresh once, then onDismiss, which registers a receiver whose matching broadcasts call refresh
 * again. onConfirm unregisters it, and onCleared calls onConfirm so the receiver does not outlive
 * the model.
 */
package app.clock.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import app.codec2.decryptString
import app.core.common.ActionCallback
import app.logging2.AppLogger
import app.viewmodel.disposable.BaseViewModel
import com.tk.pws.StringDecoder
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class ClockViewModel : BaseViewModel(), ActionCallback {
    private val settings       = AppLogger.getLoggerByTag(StringDecoder.decode(byteArrayOf(), 192))
    private val formats        = DateFormats()
    val dateText: MutableLiveData<CharSequence> = MutableLiveData()
    val timeText: MutableLiveData<CharSequence> = MutableLiveData()
    val dayText: MutableLiveData<CharSequence>  = MutableLiveData()
    val calendarData: MutableLiveData<Calendar> = MutableLiveData()
    // Created on first use; the initial instance is also published to observers.
    private val lazyCalendar: Calendar by lazy { Calendar.getInstance().also { calendarData.postValue(it) } }
    /**
     * True while timeReceiver is registered; compareAndSet makes repeated onDismiss or onConfirm
     * calls skip a second register or unregister.
     */
    private val registered     = AtomicBoolean()
    private val timeReceiver   = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the two decoded action strings trigger refresh; any other delivered action is
            // ignored.
            if (decryptString(byteArrayOf(), 89) == intent.action ||
                StringDecoder.decode(byteArrayOf(), 211) == intent.action) {
                refresh()
            }
        }
    }

    init {
        refresh()
        onDismiss()
    }

    override fun onConfirm() {
        if (registered.compareAndSet(true, false)) {
            getApplication().unregisterReceiver(timeReceiver)
            settings.warnMessage(StringDecoder.decode(byteArrayOf(), 176))
        }
    }

    /**
     * Uses setValue, so it must run on the main thread, including from init. calendarData always
     * gets the same Calendar instance, mutated in place.
     */
    fun refresh() {
        lazyCalendar.timeInMillis = System.currentTimeMillis()
        calendarData.value        = lazyCalendar
        dateText.value            = DateFormat.format(formats.dateFormat, lazyCalendar)
        timeText.value            = DateFormat.format(formats.timeFormat, lazyCalendar)
        dayText.value             = DateFormat.format(formats.dayFormat, lazyCalendar)
    }

    override fun onDismiss() {
        if (registered.compareAndSet(false, true)) {
            getApplication().registerReceiver(timeReceiver, IntentFilter().apply {
                addAction(decryptString(byteArrayOf(), 144))
                addAction(decryptString(byteArrayOf(), 29))
            })
            settings.warnMessage(StringDecoder.decode(byteArrayOf(), 32))
        }
    }

    override fun onCleared() {
        super.onCleared()
        onConfirm()
    }

    /**
     * The patterns are read on each refresh, so changing a field takes effect at the next refresh.
     */
    class DateFormats {
        var dateFormat: String = StringDecoder.decode(byteArrayOf(), 91)
        var timeFormat: String = StringDecoder.decode(byteArrayOf(), 70)
        var dayFormat: String  = decryptString(byteArrayOf(), 2)
    }
}
