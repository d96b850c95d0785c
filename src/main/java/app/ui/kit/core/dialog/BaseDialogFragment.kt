/*
 * Adapts BindingDialogFragment's hooks to a second set of open methods. The base class calls
 * inflateContent, windowWidth, windowHeight and onWindowShown, and each one forwards to the
 * matching method here, so subclasses override only these.
 */
package app.ui.kit.core.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/** Dialog of a given size; [onShowDialog] runs each time its window is shown. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    /**
     * Wrap content unless a subclass overrides it; the value reaches the window through
     * windowWidth.
     */
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun onShowDialog() {}

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = onCreateContentView(inflater, container)
    override fun windowWidth() = getDialogWidth()
    override fun windowHeight() = getDialogHeight()
    override fun onWindowShown() = onShowDialog()
}
