/*
 * A LinearLayout that inflates a name-entry form into itself and reports button presses through a
 * single callback as an int action code. Cancel always reports ACTION_CANCEL. Submit reports
 * ACTION_SUBMIT only when the name is not blank. Otherwise it shows a message and reports nothing.
 * Callers read or clear the text through the public methods, because the view never clears it on
 * its own.
 */
package com.obsato

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.context.AppContext
import app.ui.binding4.DaysEventInputBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

/**
 * Custom view for entering Days/Event name
 */
class DaysEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: DaysEventInputBinding
    /**
     * Defaults to a no-op, so presses before setClickEvent is called are ignored.
     */
    private var clickListener: (action: Int) -> Unit = {}

    companion object {
        const val ACTION_CANCEL = 0
        const val ACTION_SUBMIT = 1
    }
    init {
        // With attachToRoot true, the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.at6,
            this,
            true
        )

        setupListeners()
    }

    private fun setupListeners() {
        // Cancel button
        binding.cancelButton.setOnClickListener {
            onCancelClicked()
        }

        // Submit button
        binding.submitButton.setOnClickListener {
            onSubmitClicked()
        }
    }

    private fun onCancelClicked() {
        clickListener(ACTION_CANCEL)
    }

    private fun onSubmitClicked() {
        val name = binding.nameInput.text.toString()

        // Blank means empty or whitespace only, so "  " is rejected. Text that passes is reported
        // raw, with no trimming.
        if (name.isNotBlank()) {
            clickListener(ACTION_SUBMIT)
        } else {
            // Show validation error
            AppContext.showMessage(StringDecoder.decode(byteArrayOf(), 187))
        }
    }

    fun getDaysEventName(): String {
        return binding.nameInput.text.toString()
    }


    fun clearInput() {
        binding.nameInput.setText("")
    }


    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    fun setClickEvent(listener: (action: Int) -> Unit) {
        this.clickListener = listener
    }
}
