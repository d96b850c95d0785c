package app.feature.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Host fragment over a binding: attaches its routed content once the view is made, shows progress through
 * [updateRange], and on back hands over to [onRedirect] (by default [getStatus]), which leaves the screen.
 */
abstract class BaseVmFragment<B : ViewDataBinding> : Fragment() {
    lateinit var binding: B
        private set

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B = createBinding(inflater, container)
    open fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): B =
        throw IllegalStateException("no binding")
    open fun attachRouteFragment() {}
    open fun onRedirect(): Int = getStatus()
    open fun getStatus(): Int = 0
    open fun updateRange(max: Long, progress: Long) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onRedirect()
            }
        })
        if (savedInstanceState == null) attachRouteFragment()
    }
}
