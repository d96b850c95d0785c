package app.ui.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/**
 * Dialog with its own theme, window animations and background; [initData] runs once the view is made.
 * A theme or animation that is not a resource id keeps the default.
 */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    open fun initData() {}
    open fun getThemeResId(): Int = 0
    open fun getWindowAnimRes(): Int = 0
    open fun getBackground(): Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getThemeResId().takeIf(::isResId)?.let { setStyle(STYLE_NORMAL, it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getWindowAnimRes().takeIf(::isResId)?.let { dialog?.window?.setWindowAnimations(it) }
        initData()
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = onCreateView(inflater, container)
    override fun windowBackground() = getBackground()

    private fun isResId(id: Int) = id ushr 24 != 0
}
