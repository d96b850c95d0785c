/*
 * Shows a fixed-width confirmation dialog whose two buttons each pass a distinct result code to
 * setResult and then close it. The binding is inflated in onCreateBinding and the click handlers
 * are attached in the same call. newInstance builds the dialog as non-cancelable.
 */
package app.ui.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ui.kit.dialog.BaseDialogFragment
import app.ui.base6.AppDimens
import app.core.feature.databinding.DialogConfirmBinding
import app.lottie.playback.AnimationViewModel
import kotlin.math.roundToInt

class ConfirmDialog : BaseDialogFragment() {

    private lateinit var binding: DialogConfirmBinding

    private val viewModel: AnimationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AnimationViewModel::class.java)
    }

    /**
     * Width is 87% of the screen width, rounded to the nearest pixel: 1080 px gives 939.6, so 940.
     */
    override fun getDialogWidth(): Int {
        return (AppDimens.getScreenWidth() * 0.87f).roundToInt()
    }

    override fun clearViewCache() = Unit

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        // binding must be assigned before bindListeners runs, because that method reads the
        // lateinit field.
        binding = DialogConfirmBinding.inflate(inflater, container, false)
        bindListeners()
        return binding
    }

    private fun bindListeners() {
        val saveButton = binding.negativeButton
        // The negativeButton reports -1.
        saveButton.setOnClickListener() { view ->
            this.setResult(-1)
            this.dismissAllowingStateLoss()
        }
        val discardButton = binding.positiveButton
        // The positiveButton reports -2.
        discardButton.setOnClickListener() { view ->
            this.setResult(-2)
            // The allowing-state-loss variant still dismisses when the click arrives after state
            // has been saved.
            this.dismissAllowingStateLoss()
        }
    }

    public companion object {
        @JvmStatic
        public fun newInstance(): ConfirmDialog {
            val args = Bundle()
            val fragment = ConfirmDialog()
            fragment.setArguments(args)
            // Non-cancelable, so closing is left to the two button handlers.
            fragment.setCancelable(false)
            return fragment
        }
    }
}
