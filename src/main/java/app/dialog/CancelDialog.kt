/*
 * Shows a cancellable dialog inflated from dialog_cancel, and its confirm button cancels that
 * dialog.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.ginkgo.android.R

object CancelDialog {
    fun showCancelDialog(context: Context) {
        val dialogView =
            View.inflate(context, R.layout.dialog_cancel, null)

        // 获取按钮
        val btnConfirm: Button =
            dialogView.findViewById(R.id.btn_confirm)

        // 创建并显示AlertDialog
        val dialogBuilder = AlertDialog.Builder(context).run {
            setView(dialogView)
            // Lets the back key close the dialog as well.
            setCancelable(true)
        }.create()

        dialogBuilder.show()

        // 设置确认按钮的点击事件
        btnConfirm.setOnClickListener {
            // The listener captures the created dialog, so confirm cancels that same shown
            // instance.
            dismissDialog(dialogBuilder, it)
        }
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.cancel()
    }
}
