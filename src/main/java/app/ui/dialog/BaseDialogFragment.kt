package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/** Dialog whose subclass builds the binding; its height may be set, the width wraps the content. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = createBindingView(inflater, container)
    override fun windowHeight() = getDialogHeight()
}
