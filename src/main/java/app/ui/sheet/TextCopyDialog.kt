/*
 * Shows a dialog that cannot be cancelled, with a title and content taken from its arguments, one
 * button that opens the app's system settings page and one that closes it. newInstance stores the
 * strings in arguments and the callback on the instance. createBinding inflates the layout and
 * fills it, and show records the analytics label before displaying. Each time the dialog resumes,
 * it closes itself with false if PermissionHelper reports the legacy permission as granted.
 */
package app.ui.sheet

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.analytics.events.EventTracker
import app.res.DisplayUtil
import app.res.SystemSettingsHelper
import app.ui.binding4.TextCopyDialogBinding
import com.tk.pws.StringDecoder
import ui.base.BaseDialogFragment
import ui.drawable.shape.RoundedStrokeDrawable

class TextCopyDialog : BaseDialogFragment() {
    private lateinit var binding: TextCopyDialogBinding
    /**
     * Held only on this instance rather than in arguments, so a dialog the system recreates has no
     * callback, and each invoke is skipped by the safe call.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Analytics label attached to every event this dialog reports. It stays empty unless show
     * receives a non-null message.
     */
    private var message: String = ""

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 212)
        private val KEY_ARG = app.codec2.decryptString(byteArrayOf(), 140)


        fun newInstance(
            title: String,
            content: String,
            callback: (Boolean) -> Unit
        ): TextCopyDialog {
            val args = Bundle().apply {
                putString(app.codec2.decryptString(byteArrayOf(), 181), title)
                putString(app.codec2.decryptString(byteArrayOf(), 15), content)
            }
            return TextCopyDialog().apply {
                resultCallback = callback
                arguments = args
            }
        }


    }


    /**
     * The dialog's width is kept between 311dp and 361dp, converted to pixels for the current
     * screen.
     */
    override fun getMinWidth(): Int = DisplayUtil.dpToPx(311f)


    override fun getMaxWidth(): Int = DisplayUtil.dpToPx(361f)

    /**
     * This handler ignores the clicked view. It opens the settings page first and then reports the
     * click.
     */
    private fun onCopyClick(view: View) {
        SystemSettingsHelper.INSTANCE.openAppSettings()
        EventTracker.reportAction(
            message,
            StringDecoder.decode(byteArrayOf(), 78)
        )

    }

    override fun createBackgroundDrawable(): Drawable {
        return RoundedStrokeDrawable(context, 0)
    }

    override fun onDialogDismissed() {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back presses and outside taps are blocked, so only the buttons or the permission
            // check in onResume can close the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Runs again when the user returns from settings, so granting the permission there closes the
     * dialog automatically.
     */
    override fun onResume() {
        super.onResume()
        // 检查权限
        val hasPermission = PermissionHelper.hasLegacyPermission(requireActivity())
        if (hasPermission) {
            dismiss()
            resultCallback?.invoke(false)
        }
    }

    private fun bindViews() {
        arguments?.getString(StringDecoder.decode(byteArrayOf(), 50))?.let { title ->
            binding.titleView.text = title
        }
        arguments?.getString(app.codec2.decryptString(byteArrayOf(), 8))?.let { content ->
            binding.contentView.text = content
        }

        binding.copyButton.setOnClickListener { onCopyClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Reports the click, closes the dialog and then passes false, the same result that onResume
     * delivers.
     */
    private fun onConfirmClick(view: View) {
        EventTracker.reportAction(message, app.codec2.decryptString(byteArrayOf(), 219))
        dismiss()
        resultCallback?.invoke(false)
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        binding = TextCopyDialogBinding.inflate(inflater, container, false)
        // bindViews needs binding to be assigned first, because it writes into its views right
        // away.
        bindViews()
        return binding
    }

    fun show(
        manager: FragmentManager,
        message: String? = "",
        cName: String? = ""
    ) {
        // A null message skips both the label update and the shown event, but the dialog is still
        // displayed.
        if (null != message) {
            this.message = message
            EventTracker.reportShown(message, cName!!)
        }

        showDialog(manager, app.codec2.decryptString(byteArrayOf(), 120))
    }
}
