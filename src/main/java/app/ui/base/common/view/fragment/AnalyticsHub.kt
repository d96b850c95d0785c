/*
 * Creates the subclass's data binding as the fragment's view and ties its live data to the view
 * lifecycle. It then calls onFragmentReady once the view has been created.
 */
package app.ui.base.common.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** A fragment over one data binding ([onCreateBinding]), bound to its view's lifecycle; [onFragmentReady] runs once the view exists. */
abstract class AnalyticsHub<B : ViewDataBinding> : Fragment() {

    /**
     * Set in onCreateView, and reading it before then throws. It still holds the old binding after
     * the view is destroyed.
     */
    lateinit var binding: B

    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun onFragmentReady() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = onCreateBinding(inflater, container)
        // The view lifecycle stops binding updates once the view is destroyed, even while the
        // fragment itself remains.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentReady()
    }
}
