/*
 * Provides a LinearLayout that inflates its own layout into itself through data binding and
 * forwards clicks on its close button to a replaceable callback. The callback starts out empty, so
 * clicks do nothing until setDismissCallback is called.
 */
package com.syvanex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding4.HeaderBindingBase
import com.ginkgo.android.R

class DismissView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Passing true attaches the inflated layout as this view's children.
     */
    private val binding: HeaderBindingBase =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.xvs, this, true
        )

    private var dismissCallback: (() -> Unit) = {}

    init {
        // The field is read when the click happens, so a callback set after init still takes
        // effect.
        binding.closeButton.setOnClickListener {
            dismissCallback()
        }
    }

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    // No-op.
    fun refresh() {}
}
