/*
 * Activity base that overrides initLayout to inflate through DataBindingUtil.setContentView and
 * make the activity the binding's lifecycle owner. It then observes the view model's loading
 * LiveData; the view model is created lazily by the subclass on first access.
 */
package app.ui.base2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.codec2.decryptString
import app.ui.base.BaseActivity

abstract class BindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    companion object {
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 169)
    }


    lateinit var binding: T

    val viewModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM


    open fun observeViewModel() {
        // Because this runs from initLayout, the view model is first created here. A true value
        // calls cancelScreen, and false does nothing.
        viewModel.loading.observe(this) { onLoadingChanged(it) }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            cancelScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is lateinit, so if initLayout never ran, unbind throws
        // UninitializedPropertyAccessException.
        binding.unbind()
    }

    override fun clearViewCache() {
    }

    override fun initLayout() {
        // 绑定布局
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this

        // 观察ViewModel
        observeViewModel()
    }
}
