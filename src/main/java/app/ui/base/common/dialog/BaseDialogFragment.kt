/*
 * Lets subclasses supply the dialog's binding and height, which BindingDialogFragment requests
 * through inflateContent and windowHeight.
 */
package app.ui.base.common.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/** Dialog of a given height whose subclass builds the binding. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    /**
     * By default the window is as tall as its content.
     */
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = createBinding(inflater, container)
    override fun windowHeight() = getDialogHeight()
}
