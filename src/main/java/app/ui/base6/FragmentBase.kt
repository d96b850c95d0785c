package app.ui.base6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cache.scheduler.OnceRunnable
import com.tk.pws.StringDecoder
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class FragmentBase : Fragment(), TagProvider {
  private val viewCache = mutableMapOf<Int, View>()

  var pendingRef: AtomicReference<Any?> = AtomicReference()

  var contentView: View? = null
  var inflatedThisTime = false

  val scope: CoroutineScope
    get() = if (view != null) viewLifecycleOwner.lifecycleScope else fragmentScope

  val fragmentScope: CoroutineScope
    get() = lifecycleScope

  abstract fun getLayoutId(): Int
  abstract fun onContentReady()

  /** The layout that [onCreateView] inflates; 0 lets [createContentView] make the view (a binding, say). */
  open fun getContentLayoutId(): Int = getLayoutId()

  open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
    return null
  }

  /**
   * Looks up a view by id, caching found views; returns null when there is no view.
   */
  open fun findView(id: Int): View? {
    return viewCache.get(id) ?: view?.findViewById<View?>(id)?.also { viewCache.put(id, it) }
  }

  /**
   * Called from [onActivityCreated] every time.
   */
  open fun onViewInflated(savedInstanceState: Bundle?) {
    // Do nothing.
  }

  /**
   * Called from [onActivityCreated] only when the content view was inflated this time.
   */
  open fun onRestoreState(savedInstanceState: Bundle?) {
    // Do nothing.
  }

  /**
   * Called from [onViewCreated] with whether the content view was just inflated.
   */
  open fun onInflated(inflatedThisTime: Boolean) {
    // Do nothing.
  }

  open fun clearViews() {
    viewCache.clear()
  }

  override fun getName2(): String = ""

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    onViewInflated(savedInstanceState)
    if (inflatedThisTime) {
      onRestoreState(savedInstanceState)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Drop one saved entry before the fragment restores its state.
    savedInstanceState?.remove(StringDecoder.decode(byteArrayOf(), 97))
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Reuse the kept content view, detaching it from its old parent.
    contentView?.let {
      inflatedThisTime = false
      (it.parent as? ViewGroup)?.removeView(it)
      return it
    }
    val layoutId = getContentLayoutId()
    contentView = if (layoutId > 0) {
      inflater.inflate(layoutId, container, false)
    } else {
      createContentView(inflater, container)
    }
    inflatedThisTime = true
    return contentView
  }

  override fun onPause() {
    super.onPause()
    (pendingRef.get() as? Resource)?.release(this)
  }

  override fun onResume() {
    super.onResume()
    (pendingRef.get() as? Resource)?.acquire(this)
    resumeTask.run()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    onInflated(inflatedThisTime)
    if (inflatedThisTime) {
      onContentReady()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViews()
  }

  val resumeTask = ResumeTask()

  inner class ResumeTask() : OnceRunnable() {
    override fun execute() {
      onResumeOnce()
    }
  }

  open fun onResumeOnce() {
    // Do nothing.
  }

  /** Reloads what the page shows; pages that show changing data override it. */
  open fun refresh() {
  }
}
