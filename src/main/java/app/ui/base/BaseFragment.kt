/*
 * Base fragment whose setupContent runs initViews and then initData, with empty listener and
 * observer hooks. One lazily built LoadingDialog2 backs showMessage, dismissDialog and
 * setCancelOnTouchOutside, and every hidden-state change runs hiddenTask.
 */
package app.ui.base

import android.content.DialogInterface
import android.view.KeyEvent
import app.ui.base6.BaseFragment2
import app.ui.toast2.LoadingDialog2

abstract class BaseFragment : BaseFragment2() {

    /**
     * requireContext throws if the fragment is not attached, so the dialog must first be used
     * after attachment; once built it keeps that context.
     */
    private val dialog: LoadingDialog2 by lazy { LoadingDialog2(requireContext()) }

    // Consumes the first press of the back key so the dialog stays open
    private fun isBackKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        return i == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }

    abstract override fun initViews()

    abstract fun initData()

    fun dismissDialog() {
        if (dialog.isShowing) dialog.dismiss()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The hidden flag is not checked, so the task runs on both hide and show.
        hiddenTask.run()
    }

    override fun setupContent() {
        initViews()
        initData()
    }

    override fun initListeners() {
    }

    override fun initObservers() {
    }

    fun setCancelOnTouchOutside(cancel: Boolean) {
        dialog.setOnKeyListener { di: DialogInterface, i: Int, event: KeyEvent -> isBackKey(di, i, event) }
        dialog.setCanceledOnTouchOutside(cancel)
    }

    fun showMessage(msg: String = "") {
        dialog.setMessage(msg)
        if (!dialog.isShowing) dialog.show()
    }

}
