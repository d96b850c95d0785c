/*
 * Base fragment that inflates a data-binding layout and pairs it with a view model that is created
 * lazily. onCreateView reads binding after the super call, so createContentView must already have
 * assigned it by then. It then binds the view's lifecycle and subscribes subclasses, through
 * observeViewModel, to the finish and loading events.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseFragment
import com.tk.pws.StringDecoder

/**
 * 基于DataBinding和ViewModel的基类Fragment，ViewModel延迟创建
 */
abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    
    lateinit var binding: T
    /**
     * createViewModel runs once, on the first read of viewModel. The same instance is kept even
     * when the view is recreated.
     */
    private val viewModelLazy by lazy { createViewModel() }

    abstract fun createViewModel(): VM
    abstract override fun getLayoutId(): Int

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    open fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again each time onCreateView runs.
        viewModel.getFinishEvent().observe(viewLifecycleOwner) { finish ->
            if (finish) {
                activity?.finish()
            }
        }

        viewModel.getLoadingState().observe(viewLifecycleOwner) { state ->
            if (state.visible) {
                showMessage(state.text)
            } else {
                dismissDialog()
            }
        }
    }

    override fun getContentLayoutId(): Int = 0

    override fun initView() {}

    val viewModel: VM
        get() = viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading the lateinit binding before createContentView assigned it would throw, so the
        // check is needed.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 252)
    }
}
