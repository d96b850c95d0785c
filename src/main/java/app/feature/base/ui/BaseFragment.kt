/*
 * Inflates the subclass's layout through data binding, then in onViewCreated ties the binding to
 * the view's lifecycle and runs initViews followed by onInitView. createViewModel is called on the
 * first read of viewModel, and that object is kept for the fragment's life.
 */
package app.feature.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** Fragment over a data-binding layout and a view model made on first use. */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(private val layoutId: Int) : Fragment() {
    lateinit var fragmentBinding: B
        private set
    val viewModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM
    open fun initViews() {}
    open fun onInitView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the init hooks run, so LiveData bound in the layout is observed only while
        // this fragment's view exists.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        initViews()
        onInitView()
    }
}
