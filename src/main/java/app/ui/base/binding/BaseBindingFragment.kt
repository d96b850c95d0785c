/*
 * Fragment base that inflates its layout through data binding, ties the binding to the view
 * lifecycle, and creates its view model lazily from createViewModel. Views found by id are kept in
 * bindingViewCache, which the overrides here use in place of the inherited viewCache.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseFragment
import app.base.BaseViewModel
import com.tk.pws.StringDecoder

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

  lateinit var binding: T
  @JvmField
  val bindingViewCache = mutableMapOf<Int, View>()
  val viewModel: VM by lazy { createViewModel() }

  abstract fun getLayoutId(): Int

  abstract fun createViewModel(): VM

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)

    // Using the view lifecycle instead of the fragment lifecycle stops LiveData updates from
    // reaching a binding whose view is gone.
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // The check covers a view destroyed before onCreateView had assigned the binding.
    if (::binding.isInitialized) {
      binding.unbind()
      binding.lifecycleOwner = null
    }

    clearViewCache()
  }

  override fun findCachedViewById(id: Int): View? {
    var cached = bindingViewCache[id]
    if (cached == null) {
      cached = view?.findViewById(id)
      if (cached != null) {
        bindingViewCache[id] = cached
      }
    }
    return cached
  }

  override fun clearViewCache() {
    bindingViewCache.clear()
  }

  companion object {

    @JvmField
    val encodedText = StringDecoder.decode(byteArrayOf(), 30)
  }
}
