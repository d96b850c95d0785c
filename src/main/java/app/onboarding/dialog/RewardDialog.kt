/*
 * Shows a dialog that summarizes a batch of recycled files and lets the user close it, confirm, or
 * send the batch for deletion. The caller passes files and a mode through setItems and a Listener
 * through setListener before the view is built. createBinding then runs setupViews once, which
 * picks a panel from the mode and fills the texts from the item count and the first item's MIME
 * type. Send queues one delete task per file off the main thread, then calls the listener's delete
 * and dismisses, while confirm calls onConfirm and dismisses.
 */
package app.onboarding.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.transform.provider.SerialExecutor
import app.binding.transform.provider.impl.DeleteTaskProvider
import com.tk.pws.StringCipher
import app.recycle.data.model.RecycledFile
import app.res.SpanHelper
import app.ui.binding2.RewardDialogBinding
import app.ui.util.TextSpanBuilder
import com.ginkgo.android.R
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseDialogFragment
import ui.drawable.shape.RoundedStrokeDrawable

class RewardDialog : BaseDialogFragment() {

    private var listener: Listener? = null

    private lateinit var binding: RewardDialogBinding

    /**
     * Filled by setItems and read by setupViews and onSendClick, so it must be set before the view
     * is created for the texts to appear.
     */
    private val items = mutableListOf<RecycledFile>()
    /**
     * If this matches neither value compared in setupViews, both panels keep the visibility set by
     * the layout.
     */
    private var mode = ""

    override fun createBackground(): Drawable =
        RoundedStrokeDrawable(context, 0)

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * A null list leaves no items, so setupViews skips the summary texts and a send click queues
     * nothing.
     */
    fun setItems(data: List<RecycledFile>?, mode: String) {
        this.mode = mode
        items.clear()
        data?.let { items.addAll(it) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return RewardDialogBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .apply { setupViews() }
    }

    override fun onReleaseResources() {

    }

    interface Listener {
        fun delete()
        fun onConfirm()
    }

    private fun RewardDialogBinding.setupViews() {

        if (mode == StringDecoder.decode(byteArrayOf(), 240)) {
            showSecondPanel()
        } else if (mode == StringCipher.decode(byteArrayOf(), 107)) {
            showFirstPanel()
        }

        closeButton.setOnClickListener(::onCloseClick)
        sendButton.setOnClickListener(::onSendClick)
        confirmButton.setOnClickListener(::onConfirmClick)

        // With no items the buttons are still wired, but the title, subtitle, summary and hint
        // keep their layout text.
        if (items.isEmpty()) {
            return
        }

        val count = items.size
        // Only the first item's MIME type decides the wording for the whole batch, and a null type
        // throws here.
        val mimeType = items[0].mimeType!!

        bindSummary(count, mimeType)
    }

    private fun RewardDialogBinding.showFirstPanel() {
        firstPanel.visibility = View.VISIBLE
        secondPanel.visibility = View.GONE
    }

    private fun RewardDialogBinding.showSecondPanel() {
        secondPanel.visibility = View.VISIBLE
        firstPanel.visibility = View.GONE
    }

    // Queues a delete task per item, then notifies the listener on the main thread.
    private fun onSendClick(view: View) {
        // GlobalScope ties this work to no lifecycle, so it keeps running after the dialog is
        // gone.
        GlobalScope.launch(Dispatchers.IO) {
            items.forEach { file ->
                SerialExecutor.getInstance()
                    .execute(DeleteTaskProvider(file).createProvider())
            }

            // The listener call and dismiss touch the UI, so they run on the main thread after
            // every task has been handed to the executor.
            withContext(Dispatchers.Main) {
                listener?.delete()
                dismiss()
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun RewardDialogBinding.bindSummary(count: Int, mimeType: String) {
        // Two independent prefix checks on the same MIME type pick the noun for the count and the
        // verb for the title and subtitle.
        val type = if (mimeType.startsWith(StringDecoder.decode(byteArrayOf(), 29))) {
            getString(R.string.kk5)
        } else {
            getString(R.string.zep)
        }

        val action = if (mimeType.startsWith(StringCipher.decode(byteArrayOf(), 185))) {
            getString(R.string.x6w)
        } else {
            getString(R.string.nxr)
        }

        title.text = String.format(
            getString(R.string.bkl), action
        )

        subtitle.text = String.format(
            getString(R.string.j48), action
        )

        // Count and type are joined with no separator, so 3 items with type text T give "3T", and
        // only that exact substring is colored within each formatted sentence.
        TextSpanBuilder().apply {
            summary.text = SpanHelper.colorSubstrings(
                String.format(getString(R.string.g3r), "$count$type"),
                arrayOf("$count$type"), Color.parseColor(StringDecoder.decode(byteArrayOf(), 145))
            )

            hint.text = SpanHelper.colorSubstrings(
                String.format(getString(R.string.y48), "$count$type"),
                arrayOf("$count$type"), Color.parseColor(StringCipher.decode(byteArrayOf(), 63))
            )
        }
    }

    companion object {
        /**
         * Returns a bare instance, so setItems and setListener still have to be called on it.
         */
        fun newInstance(): RewardDialog = RewardDialog()

        @JvmField
        val ARGUMENT_KEY_1: String = StringCipher.decode(byteArrayOf(), 144)

        @JvmField
        val ARGUMENT_KEY_2: String = StringCipher.decode(byteArrayOf(), 55)
    }
}
