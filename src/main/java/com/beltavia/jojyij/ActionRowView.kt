/*
 * A compound row view that inflates its own layout into itself and forwards taps on the icon and
 * on the badge to callbacks that can be replaced. The click listeners are attached once in init
 * and read the current lambdas on each tap, so setClickActions can be called again at any time
 * without re-registering anything. The other setters recolor or retitle parts of the row after
 * construction.
 */
package com.beltavia.jojyij

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding4.ActionRowBinding
import com.ginkgo.android.R

class ActionRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding: ActionRowBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.jko,
        this,
        true
    )

    /**
     * Both start as no-ops, so a tap before setClickActions is called does nothing.
     */
    private var primaryAction: () -> Unit = {}
    private var secondaryAction: () -> Unit = {}

    init {
        binding.icon.setOnClickListener {
            primaryAction()
        }

        binding.badge.setOnClickListener {
            secondaryAction()
        }
    }

    fun setClickActions(
        primary: () -> Unit = {},
        secondary: () -> Unit = {}
    ) {
        primaryAction = primary
        secondaryAction = secondary
    }

    /**
     * With isColor true, colorRes is taken as an already packed ARGB value and applied as is; with
     * false it is looked up as a color resource ID, as for the default R.color.osm.
     */
    fun setRowBackgroundColor(colorRes: Int = R.color.osm, isColor: Boolean = false) {
        val resolvedColor =
            if (isColor) colorRes else ContextCompat.getColor(context, colorRes)

        binding.rowBackground.setBackgroundColor(resolvedColor)
    }

    fun showBadge() {
        binding.badge.visibility = VISIBLE
    }

    fun setTitle(text: String, colorRes: Int = R.color.osm) {
        val appContext = binding.title.context
        binding.title.text = text
        binding.title.setTextColor(ContextCompat.getColor(appContext, colorRes))
    }

    fun setBackColor(colorRes: Int = R.color.q7_) {
        val color = ColorStateList.valueOf(
            ContextCompat.getColor(context, colorRes)
        )

        binding.icon.imageTintList = color
    }

    fun reset() {

    }

}
