/*
 * Shows a seek bar whose position maps to a percentage, starting from BrightnessHelper's value
 * scaled by 100. While the user drags, it updates a label and passes the matching scale factor to
 * BrightnessHelper.applyTextSize. One callback reports the result: the current percentage when
 * elapsedText is clicked, or -1 when thumbnail is clicked. The callback is a no-op until
 * setCallback replaces it.
 */
package com.telteria

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.ui.base.common.utils.view.display.scale.helper.BrightnessHelper
import app.ui.binding4.PlayerControlsBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlin.math.roundToInt

/**
 * Font-size adjustment slider with a preview/confirm affordance.
 */

class FontSizeSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {


    companion object {
        // Seek bar progress 0 corresponds to a value of 50 (percent).
        private const val PROGRESS_OFFSET=50
    }
    private val binding: PlayerControlsBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.player_controls,
            this@FontSizeSlider,
            true
        )

    private var callback: (Int) -> Unit = {}
    /**
     * The helper's fraction is scaled and rounded, for example 0.734 becomes 73.
     */
    private var progress = (BrightnessHelper.getBrightness(context) * 100).roundToInt()

    init {
        // A starting value of 73 places the thumb at position 23.
        binding.seekBar.progress = progress -PROGRESS_OFFSET
        binding.durationText.text = decodeString(180) + progress + "%"

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, fromUser: Boolean) {
                // Changes made in code are ignored, so only drags update the stored value, the
                // label and the applied scale.
                if (fromUser) {
                    progress = i + PROGRESS_OFFSET
                    binding.durationText.text = decodeString(14) + progress + "%"
                    // A value of 120 is passed as a factor of 1.2.
                    BrightnessHelper.applyTextSize(binding.durationText, progress / 100F)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.elapsedText.setOnClickListener { onConfirmClicked(it) }

        binding.thumbnail.setOnClickListener { onResetClicked(it) }
    }

    fun onInit() {}

    fun setCallback(onChanged: (Int) -> Unit) {
        callback = onChanged
    }

    private fun onConfirmClicked(view: View) {
        // Sends the last dragged value, or the starting value if the slider was never moved.
        callback.invoke(progress)
    }

    private fun onResetClicked(view: View) {
        // -1 signals a reset rather than a percentage.
        callback.invoke(-1)
    }

}

private fun decodeString(x: Int): String =
    StringDecoder.decode(byteArrayOf(), x)
