package app.ui.core.common.base.screen

import androidx.databinding.ViewDataBinding

/** Binding fragment whose pages keep their own cache of looked-up views and clear it with the base's view cache. */
abstract class BaseFragment<T : ViewDataBinding> : app.ui.base6.BaseFragment<T>() {

    /** Clears the page's own cache of looked-up views. */
    open fun clearFindViewCache() {
    }

    override fun clearViews() {
        super.clearViews()
        clearFindViewCache()
    }
}
