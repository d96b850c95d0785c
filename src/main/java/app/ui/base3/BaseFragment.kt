/*
 * Base fragment that inflates a data-binding layout and builds its view model lazily through
 * createViewModel. When windowOption is non-null, it sets the status bar icon style on attach.
 * After the view is created it calls initViews, onInitView and onReady in that order, and it calls
 * onFirstResume only on the first onResume of the instance.
 */
package app.ui.base3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.core.StatusBarHelper
import app.viewmodel.ViewModelBase

abstract class BaseFragment<VB : ViewDataBinding, VM : ViewModelBase>(private val layoutId: Int) : Fragment() {
    lateinit var binding: VB
    /**
     * Kept only in the instance and not in saved state, so a fragment recreated by the system
     * calls onFirstResume again.
     */
    private var resumedOnce = false
    open val windowOption: Boolean? = null

    abstract fun createViewModel(): VM
    abstract fun initViews()


    private val viewModelLazy = lazy { createViewModel() }
    val viewModel: VM get() = viewModelLazy.value

    open fun onInitView() {}
    open fun onReady() {}
    open fun onFirstResume() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyStatusBarFlag(context)
    }

    private fun applyStatusBarFlag(context: Context) {
        windowOption?.let { isLight ->
            (context as? Activity)?.let {
                StatusBarHelper.setLightStatusBarIcons(it.window, isLight)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            onFirstResume()
            resumedOnce = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        onInitView()
        onReady()
    }
}
