package app.ui.base6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.lifecycle.rx.LifecycleDisposable
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * A fragment over one data binding ([inflateBinding]), bound to its view's lifecycle; [loadAnimation] runs once the
 * view exists, and the streams composed with [lifecycleTransformer] end when the view is destroyed.
 */
abstract class AnalyticsHub<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    private var viewDisposable: LifecycleDisposable? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun loadAnimation() {}

    fun <T : Any> lifecycleTransformer(): ObservableTransformer<T, T> =
        (viewDisposable ?: LifecycleDisposable(viewLifecycleOwner).also { viewDisposable = it }).untilDisposed()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposable = null
    }
}
