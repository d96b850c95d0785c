/*
 * Activity base that sets its content view through data binding in setupViews, creates its view
 * model lazily, and caches views looked up by id.
 */
package app.ui.base.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import app.base.BaseViewModel

abstract class BindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

  @JvmField
  val viewCache = mutableMapOf<Int, View>()
  lateinit var binding: T
  val viewModel: VM by lazy { createViewModel() }

  override fun setupViews() {

    // The binding stays uninitialized until this runs, so reading it earlier throws.
    binding = DataBindingUtil.setContentView(this, getLayoutId())

    binding.lifecycleOwner = this
  }

  override fun onDestroy() {
    super.onDestroy()

    binding.unbind()
    binding.lifecycleOwner = null
  }

  abstract fun getLayoutId(): Int

  abstract fun createViewModel(): VM

  override fun findViewCached(id: Int): View? {
    var cached = viewCache[id]
    if (cached == null) {
      // Only views that are found get cached, so a missing id is looked up again on the next call.
      cached = findViewById(id)
      if (cached != null) {
        viewCache[id] = cached
      }
    }
    return cached
  }

  override fun clearViewCache() {
    viewCache.clear()
  }
}
