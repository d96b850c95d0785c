/*
 * Forwards BindingDialogFragment's content and width hooks to onCreateBinding and getDialogWidth,
 * so a subclass has to supply the binding and may change a width that stays WRAP_CONTENT by
 * default.
 */
package app.base.core.lib.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/** Dialog of a given width whose subclass builds the binding. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = onCreateBinding(inflater, container)
    override fun windowWidth() = getDialogWidth()
}
