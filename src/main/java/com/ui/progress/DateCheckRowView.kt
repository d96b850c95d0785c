/*
 * Row view that inflates its binding into itself, shows a formatted date plus today's weekday as
 * its title, and reports a chosen time through clickCallback. The clear button reports
 * NO_SELECTION_ID. The confirm button reports the picked date's milliseconds unless that date is
 * earlier than now, in which case it shows a message instead. Each time the view becomes visible,
 * setupDatePicker builds a picker that updates selectedDate and animatedView, and links the
 * checkbox to the picker's state.
 */
package com.ui.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.context.AppContext
import app.haptics.feedback.DateUtils
import app.haptics.feedback.PickerHelper
import app.ui.binding4.DateCheckRowBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import java.util.Calendar
import java.util.Date

class DateCheckRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    // 绑定与状态
    private val binding: DateCheckRowBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.v63,
            this, true
        )

    /**
     * This starts at construction time, so confirming before any pick usually compares against a
     * moment already past and shows the message.
     */
    private var selectedDate = Date()
    private var animatedView: View? = null
    private var clickCallback: (Long) -> Unit = {}

    init {
        binding.titleText.text =
            DateUtils.formatPattern() + DateUtils.todayWeekday
        binding.clearButton.setOnClickListener { clickCallback(NO_SELECTION_ID) }
        binding.confirmButton.setOnClickListener {
            if (selectedDate.time - Date().time < 0) AppContext.showMessage(
                StringDecoder.decode(byteArrayOf(), 241)
            )
            else clickCallback(selectedDate.time)
        }
    }

    private fun setupDatePicker() {
        val picker = PickerHelper
        val state = picker.createPicker(
            context, Calendar.getInstance(),
            binding.pickerContainer,
            { view -> animatedView = view },
            { date -> selectedDate = date }
        )

        binding.checkBox.setOnCheckedChangeListener { view: CompoundButton, isChecked: Boolean ->
            if (view.isPressed) { // 仅用户触发时响应
                // The picker's flag is flipped, not set from isChecked.
                state.isChecked = !state.isChecked
                animatedView?.let {
                    // Checked gives weights 1.5 and 1.0, unchecked gives 1.0 and 1.1; nothing
                    // happens until the picker has reported a view.
                    picker.setChildWeights(
                        it,
                        if (isChecked) 1.5f else 1.0f,
                        if (isChecked) 1.0f else 1.1f
                    )
                }
                state.notifyChanged()
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if ((visibility == View.VISIBLE))
            // This runs on every change to VISIBLE, each time building a new picker and replacing
            // the checkbox listener.
            setupDatePicker()
    }

    // 公共 API
    fun setCheckBoxState(isChecked: Boolean = false) {
        binding.checkBox.isChecked = isChecked
    }

    fun setClickCallback(callback: (Long) -> Unit) {
        clickCallback = callback
    }

    companion object {
        const val NO_SELECTION_ID: Long = -1L
    }
}
