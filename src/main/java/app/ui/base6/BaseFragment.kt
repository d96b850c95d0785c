package app.ui.base6

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseFragment<T : ViewDataBinding> : BaseFragment2() {
  private val viewCache = mutableMapOf<Int, View>()

  val isBound: Boolean
    get() = ::binding.isInitialized

  lateinit var binding: T

  open fun onBindingReady() {
  }

  private fun bindLifecycleOwner() {
    // Attach this fragment as lifecycle owner on the next frame, then notify subclasses.
    Choreographer.getInstance().postFrameCallback {
      binding.lifecycleOwner = this
      onBindingReady()
    }
  }

  /**
   * Looks up a view by id, caching found views; returns null when there is no view.
   */
  override fun findView(id: Int): View? {
    return viewCache.get(id) ?: view?.findViewById<View?>(id)?.also { viewCache.put(id, it) }
  }

  override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
    binding = createBinding(inflater, container)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    bindLifecycleOwner()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding.apply { unbind(); setLifecycleOwner(null) }
    clearViews()
  }

  override fun onResume() {
    super.onResume()
    binding.executePendingBindings()
  }

  override fun getLayoutId(): Int = 0

  /** Called from [onContentReady], once the freshly inflated view is created and [binding] is set. */
  open fun onViewReady() {
  }

  override fun onContentReady() {
    onViewReady()
  }

  abstract fun createBinding(
      inflater: LayoutInflater,
      parentContainer: ViewGroup?
  ): T

  override fun clearViews() {
    viewCache.clear()
  }
}
