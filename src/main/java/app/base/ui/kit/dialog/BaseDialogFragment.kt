package app.base.ui.kit.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/** Dialog of a given width that reports its result through [setResult]; [clearViewCache] runs when its view goes. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun clearViewCache() {}
    fun setResult(code: Int) = setResultCode(code)

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = onCreateBinding(inflater, container)
    override fun windowWidth() = getDialogWidth()
    override fun onContentReleased() = clearViewCache()
}
