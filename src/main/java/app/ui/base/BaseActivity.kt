/*
 * Base activity that splits startup into onPreCreate, which calls initViews, and setupContent,
 * which runs initLayout and then initData. Subclasses supply the layout id and both init steps,
 * and can override initLayout to attach the layout another way. One lazily built LoadingDialog2 is
 * shared by showMessage, dismissDialog and setCancelOnTouchOutside.
 */
package app.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import app.ui.base6.BaseActivity2
import app.ui.toast2.LoadingDialog2

abstract class BaseActivity : BaseActivity2() {
    private val dialog: LoadingDialog2 by lazy { LoadingDialog2(this) }
    abstract fun getLayoutId(): Int
    abstract fun initViews(savedInstanceState: Bundle?)
    abstract fun initData()


    override fun clearViewCache() {
    }

    // Consumes the first press of the back key so the dialog stays open
    private fun isBackKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        // Only repeatCount is checked, so both the key-down and key-up of a single back press
        // return true, while auto-repeated presses of a held key fall through.
        return i == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }


    fun setCancelOnTouchOutside(cancel: Boolean) {
        // Each call sets the key listener again, so repeated calls replace it rather than stacking
        // listeners.
        dialog.setOnKeyListener { di: DialogInterface, i: Int, event: KeyEvent -> isBackKey(di, i, event) }
        dialog.setCanceledOnTouchOutside(cancel)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        super.onPreCreate(savedInstanceState)
        initViews(savedInstanceState)
    }

    fun dismissDialog() {
        if (dialog.isShowing) dialog.dismiss()
    }

    /**
     * The message is updated even while the dialog is visible, so repeated calls change its text
     * without calling show twice.
     */
    fun showMessage(msg: String? = "") {
        dialog.setMessage(msg)
        if (dialog.isShowing.not()) dialog.show()
    }

    /**
     * 初始化ui
     */
    open fun initLayout() {
        setContentView(getLayoutId())
    }

    override fun setupContent() {
        initLayout()
        initData()
    }

}
