package app.base.framework.core.kit.fragment

import androidx.databinding.ViewDataBinding

/** The app's binding page ([app.ui.base6.BaseFragment]) whose content is set up in [setupView], then its status is observed. */
abstract class BaseFragment<T : ViewDataBinding> : app.ui.base6.BaseFragment<T>() {

    abstract fun setupView()

    override fun onContentReady() {
        setupView()
        getStatusLiveData()
    }
}
