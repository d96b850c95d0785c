package app.core.common.base.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.dialog2.BindingDialogFragment

/** A list dialog: [itemWidth] wide and [listHeight] high. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    open fun itemWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun listHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** The scope of the dialog's view: its jobs end when the view goes. */
    val viewScope get() = viewLifecycleOwner.lifecycleScope

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = createBinding(inflater, container)
    override fun windowWidth() = itemWidth()
    override fun windowHeight() = listHeight()
}
