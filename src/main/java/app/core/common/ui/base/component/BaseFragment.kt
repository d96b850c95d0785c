package app.core.common.ui.base.component

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** Binding fragment of the guide pages: the binding that [createBinding] made, and the coroutine scope of its view. */
abstract class BaseFragment<T : ViewDataBinding> : app.ui.base6.BaseFragment<T>() {

    fun requireViewBinding(): T = binding

    fun viewScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope
}
