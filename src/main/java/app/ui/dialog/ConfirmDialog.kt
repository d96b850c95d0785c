/*
 * A fixed-size confirm dialog with two tappable texts, each of which dismisses the dialog and then
 * runs onConfirm or onCancel if one is set. createBinding inflates the layout, wires both clicks
 * and blocks back presses and outside touches before returning the binding.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.dialog.BaseDialogFragment
import app.navigation.setOnThrottledClickListener
import app.res.DisplayUtil
import app.ui.binding2.TextTripleBinding

class ConfirmDialog : BaseDialogFragment() {
    private lateinit var binding: TextTripleBinding
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextTripleBinding {
        binding = TextTripleBinding.inflateAttached(inflater, container, false)
        bindActions()
        setupDialog()
        return binding
    }

    override fun initData() {}

    override fun dialogWidth(): Int = DisplayUtil.dpToPx(265.0f)

    override fun dialogHeight(): Int = DisplayUtil.dpToPx(311.0f)

    /**
     * The ?. calls make this a no-op while dialog is null.
     */
    private fun setupDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(DismissKeyListener())
    }

    private fun bindActions() {
        binding.firstText.setOnThrottledClickListener {
            // Dismisses before the callback, without throwing if state is already saved.
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        binding.secondText.setOnThrottledClickListener {
            dismissAllowingStateLoss()
            onCancel?.invoke()
        }
    }
}
