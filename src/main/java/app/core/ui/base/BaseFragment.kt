package app.core.ui.base

import androidx.databinding.ViewDataBinding
import app.viewmodel.ViewModelBase

/** The data-binding page base (app.ui.base3's), with its binding also as [mBinding] and view set-up optional. */
abstract class BaseFragment<VB : ViewDataBinding, VM : ViewModelBase>(layoutId: Int) :
    app.ui.base3.BaseFragment<VB, VM>(layoutId) {
    val mBinding: VB get() = binding
    override fun initViews() {}
}
