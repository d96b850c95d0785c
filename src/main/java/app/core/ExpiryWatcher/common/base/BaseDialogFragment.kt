package app.core.ExpiryWatcher.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment
import kotlinx.coroutines.CoroutineScope

/** A data-binding dialog. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = createBinding(inflater, container)
    /** The dialog's lifecycle scope, under the name its subclasses call. */
    fun fragmentScope(): CoroutineScope = scope
}
