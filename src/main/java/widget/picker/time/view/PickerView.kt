package widget.picker.time.view

import android.view.ViewGroup
import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

/**
 * A date wheel shown inside its parent: reports each date the user picks. [isChecked] switches the
 * wheel's calendar view on, applied by [notifyChanged].
 */
class PickerView internal constructor(
    val view: DatePicker,
    selected: Calendar,
    private val onDateSelected: (Date) -> Unit,
) {
    var isChecked: Boolean = false
    init {
        view.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)) { _, y, m, d ->
            onDateSelected(Calendar.getInstance().apply { set(y, m, d) }.time)
        }
    }

    fun notifyChanged() {
        @Suppress("DEPRECATION")
        view.calendarViewShown = isChecked
    }

    /** Whether a touch outside dismisses the wheel: it is shown in place, so nothing dismisses it. */
    private var outsideEnabled = false

    fun setOutsideEnabled(enabled: Boolean) {
        outsideEnabled = enabled
    }

    fun setTouchEnabled(enabled: Boolean) {
        view.descendantFocusability = if (enabled) ViewGroup.FOCUS_AFTER_DESCENDANTS else ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }
}
