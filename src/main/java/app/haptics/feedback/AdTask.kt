/*
 * Keeps a RecordKey persisted as JSON in MmkvStore, sets the layout weights of the children inside
 * a container, and builds a configured PickerView. The config and layout helpers are independent
 * of each other, and the picker passes its view and date callbacks straight to the caller's
 * lambdas.
 */
package app.haptics.feedback

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.codec2.decryptString
import app.data.model.RecordKey
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import java.util.Calendar
import java.util.Date
import widget.picker.time.builder.PickerBuilder
import widget.picker.time.view.PickerView

object AdTask {

    private val tag: String = decryptString(byteArrayOf(), 110)

    fun loadConfig(): RecordKey? {
        val raw = MmkvStore.getString(
            StringDecoder.decryptString(byteArrayOf(), 165)
        )
        // A missing or empty stored value returns null without calling the JSON parser.
        if (raw.isNullOrEmpty()) return null
        // Any exception from parsing also returns null, so callers cannot tell corrupt data from
        // absent data.
        return try {
            JsonCodec.instance.gson.fromJson(raw, RecordKey::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveConfig(config: RecordKey) {
        MmkvStore.putString(
            decryptString(byteArrayOf(), 178),
            JsonCodec.instance.toJson4(config)
        )
    }

    /**
     * Requires R.id.noy to be a ViewGroup with at least one child, and each child must use
     * LinearLayout.LayoutParams, or a cast or null access throws. For example, weights 2f and 1f
     * over three children give a 2:1:1 split.
     */
    fun setChildWeights(container: View, firstWeight: Float, otherWeights: Float) {
        // findViewById(R.id.noy) -> ViewGroup
        val layout = container.findViewById<View>(R.id.noy) as ViewGroup
        val count = layout.childCount
        // first child - firstWeight
        run {
            val child = layout.getChildAt(0)
            val lp = child.layoutParams as LinearLayout.LayoutParams
            lp.weight = firstWeight
            // Setting layoutParams again makes the view request a new layout, so the weight change
            // takes effect.
            child.layoutParams = lp
        }
        // rest children - otherWeights
        var i = 1
        while (i < count) {
            val child = layout.getChildAt(i)
            val lp = child.layoutParams as LinearLayout.LayoutParams
            lp.weight = otherWeights
            child.layoutParams = lp
            i++
        }
    }

    // Builds the date picker shown inside the given container
    fun createPicker(
        context: Context,
        selectedDate: Calendar,
        container: ViewGroup,
        onCustomView: (View) -> Unit,
        onDateSelected: (Date) -> Unit
    ): PickerView {
        // The builder's own date callback does nothing. Selected dates reach the caller only
        // through setOnDateSelected.
        val builder = PickerBuilder(context) { date, view ->
            // Ignore the selected date
            ignoreDateView(date, view)
        }

        builder.setCyclic(true)
        builder.setSelectedDate(selectedDate)
        builder.setLayout(R.layout.g_v) { view -> invokeWithView(onCustomView, view) }
        builder.setOnDateSelected { date -> invokeWithDate(onDateSelected, date) }
        builder.setTextSize(13)
        builder.setDividerVisible(true)
        builder.setTextColor(Color.parseColor(decryptString(byteArrayOf(), 124)))
        builder.setDividerColor(Color.BLACK)
        // Six flags turn on only the first three picker columns. The six labels and six offsets
        // below follow the same column order.
        builder.setCheckedTypes(booleanArrayOf(true, true, true, false, false, false))
        builder.setLabels(
            decryptString(byteArrayOf(), 20),
            decryptString(byteArrayOf(), 69),
            StringDecoder.decryptString(byteArrayOf(), 26),
            StringDecoder.decryptString(byteArrayOf(), 143),
            StringDecoder.decryptString(byteArrayOf(), 233),
            StringDecoder.decryptString(byteArrayOf(), 59)
        )
        builder.setLineSpacing(3.0f)
        builder.setOffsets(0, 0, 0, 0, 0, 0)
        builder.setCurved(false)
        builder.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(byteArrayOf(), 129)))
        builder.setVisibleItems(5)
        builder.setParent(container)
        builder.setCanceledOnTouchOutside(false)

        val pickerView = builder.build()
        // Both outside and in-picker touch handling are switched off after the build, on the built
        // view itself.
        pickerView.setOutsideEnabled(false)
        pickerView.setTouchEnabled(false)
        return pickerView
    }

    // Helpers for the picker callbacks
    private fun invokeWithView(block: (View) -> Unit, view: View) = block(view)
    private fun invokeWithDate(block: (Date) -> Unit, date: Date) = block(date)
    private fun ignoreDateView(date: Date, view: View) {}
}
