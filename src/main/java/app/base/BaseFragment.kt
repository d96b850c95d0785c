/*
 * Base for fragments that puts off loading data, setting up views and observing data until the
 * first resume after each view creation. It also shows one reusable loading dialog and caches
 * views looked up by id until the view is destroyed.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

  @JvmField
  val viewCache = mutableMapOf<Int, View>()
  /**
   * Built on first use, so requireContext() runs only once the fragment is attached; later calls
   * reuse the same dialog.
   */
  private val loadingDialog by lazy { LoadingDialog(requireContext()) }
  private var loadPending = false

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // This is set on every view creation, so a fragment that comes back from the back stack with a
    // new view runs the three hooks again.
    loadPending = true
  }

  override fun onResume() {
    super.onResume()
    // The setup hooks run once on the first resume after the view was created
    if (loadPending) {
      loadPending = false
      loadData()
      setupViews()
      observeData()
    }
  }

  abstract fun loadData()

  abstract fun setupViews()

  abstract fun observeData()

  fun showLoading(message: String = "") {

    loadingDialog.apply {

      setMessage(
        message
      )

      if (isShowing.not()) {

        show()
      }
    }
  }

  fun hideLoading() {

    if (loadingDialog.isShowing) {

      loadingDialog.dismiss()
    }
  }

  open fun findCachedViewById(id: Int): View? {
    var cached = viewCache[id]
    if (cached == null) {
      cached = view?.findViewById<View>(id)
      if (cached != null) {
        viewCache[id] = cached
      }
    }
    return cached
  }

  fun closeHostActivity() {

    activity?.finish()
  }

  open fun clearViewCache() {
    viewCache.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()

    hideLoading()
    clearViewCache()
  }
}
