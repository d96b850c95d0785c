package app.framework.android.kit.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base6.FragmentBase

/** A [FragmentBase] whose content is one view binding ([createViewBinding]) instead of a layout id. */
abstract class BaseFragment<B : ViewBinding> : FragmentBase() {

    lateinit var binding: B

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun getLayoutId(): Int = 0

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        createViewBinding(inflater, container).also { binding = it }.root

    override fun onContentReady() {}
}
