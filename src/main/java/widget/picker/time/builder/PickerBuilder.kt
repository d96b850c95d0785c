/*
 * Collects settings in fluent setters and turns them into a platform DatePicker wrapped in a
 * PickerView. build reads only the stored date, custom layout and its callback, date listener,
 * parent and background colour. It clears the parent, then places the wheel either inside the
 * inflated custom layout or directly in the parent. Each date the user picks goes first to the
 * date listener, then to onConfirm together with the wheel.
 */
package widget.picker.time.builder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import java.util.Calendar
import java.util.Date
import widget.picker.time.view.PickerView

/** Collects a date wheel's settings; [build] puts the wheel into the parent. */
class PickerBuilder(private val context: Context, private val onConfirm: (Date, View) -> Unit) {
    private var selected: Calendar = Calendar.getInstance()
    /**
     * 0 means no custom layout, and build then adds the wheel straight to the parent.
     */
    private var layoutId = 0
    private var onLayout: (View) -> Unit = {}
    private var onDateSelected: (Date) -> Unit = {}
    private var parent: ViewGroup? = null
    private var backgroundColor = Color.TRANSPARENT

    fun setCyclic(cyclic: Boolean) = this
    fun setSelectedDate(date: Calendar) = apply { selected = date }
    fun setLayout(layoutId: Int, onLayout: (View) -> Unit) = apply { this.layoutId = layoutId; this.onLayout = onLayout }
    fun setOnDateSelected(listener: (Date) -> Unit) = apply { onDateSelected = listener }
    fun setTextSize(size: Int) = this
    fun setDividerVisible(visible: Boolean) = this
    fun setTextColor(color: Int) = this
    fun setDividerColor(color: Int) = this
    fun setCheckedTypes(types: BooleanArray) = this
    fun setLabels(vararg labels: String) = this
    fun setLineSpacing(spacing: Float) = this
    fun setOffsets(vararg offsets: Int) = this
    fun setCurved(curved: Boolean) = this
    fun setBackgroundColor(color: Int) = apply { backgroundColor = color }
    fun setVisibleItems(count: Int) = this
    fun setParent(parent: ViewGroup) = apply { this.parent = parent }
    fun setCanceledOnTouchOutside(cancel: Boolean) = this

    fun build(): PickerView {
        val wheel = DatePicker(context)
        wheel.setBackgroundColor(backgroundColor)
        val target = parent
        // Earlier children of the parent are dropped, so a second build replaces the first wheel
        // instead of stacking a new one below it.
        target?.removeAllViews()
        if (layoutId != 0 && target != null) {
            val custom = LayoutInflater.from(context).inflate(layoutId, target, false)
            if (custom is ViewGroup) custom.addView(wheel)
            target.addView(custom)
            // When the inflated root is not a ViewGroup the wheel could not go inside it, so the
            // wheel is added to the parent next to the custom view.
            if (wheel.parent == null) target.addView(wheel)
            onLayout(custom)
        } else {
            target?.addView(wheel)
        }
        // Without a parent the wheel is returned unattached; the PickerView still reports picks
        // through both callbacks.
        return PickerView(wheel, selected) { date ->
            onDateSelected(date)
            onConfirm(date, wheel)
        }
    }
}
