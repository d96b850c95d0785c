/*
 * Base dialog fragment that keeps its content view across view recreations, ignores show calls
 * once it is already added, and exposes coroutine scopes. createContentView is called only when no
 * root view is retained. The view it returns is kept in rootView, which contentView also reads and
 * writes. createCallback returns a take-until transformer from a LifecycleDisposable that is
 * created lazily on first use and bound to this fragment.
 */
package app.ui.base6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.main.lib.common.base.lifecycle.owner.LifecycleHolder
import app.lifecycle.rx.LifecycleDisposable
import app.ui.view2.removeFromParent
import kotlinx.coroutines.CoroutineScope

/**
 * Dialog 基类
 */
abstract class BaseDialogFragment : AppCompatDialogFragment(), LifecycleHolder, TagProvider {
    
    private val viewModel by lazy {
        LifecycleDisposable(this)
    }
    
    /**
     * Runs consumer only when the host activity is of type Q. Because Q is reified, the cast is
     * checked at runtime, so a detached fragment or a host of another type simply returns.
     */
    inline fun <reified Q> withActivity(consumer: (Q) -> Unit) {
        val activity = activity as? Q ?: return
        consumer(activity)
    }

    // 宿主 Activity 的协程作用域
    val activityScope: CoroutineScope?
        get() = (activity as? HostActivity)?.scope
    
    val scope: CoroutineScope
        get() = lifecycleScope

    // ==================== isDialogReady ====================
    
    private var _isDialogReady = false
    var isDialogReady: Boolean
        set(value) {
            _isDialogReady = value
        }
        get() = _isDialogReady

    private var rootView: View? = null

    var contentView: View?
        get() = rootView
        set(value) {
            rootView = value
        }
    
    /**
     * 子类实现具体的 View 创建逻辑
     */
    abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    
    /**
     * 重写 onCreateView，内部调用 createContentView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 如果根 View 已存在，从原父布局移除后直接返回
        rootView?.let {
            // The retained root goes through removeFromParent before it is reused, because Android
            // refuses to add a view that still has a parent.
            it.removeFromParent()
            return it
        }
        
        // 子类创建并返回 View
        return createContentView(inflater, container, savedInstanceState).also { view ->
            this.rootView = view
        }
    }
    
    override fun <T : Any> createCallback(): LifecycleDisposable.TakeUntilTransformer<T> {
        return viewModel.untilDisposed()
    }

    /**
     * This is skipped while the fragment is already added, so repeated show calls do not add it a
     * second time.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val isAd = isAdded
        if (!isAd) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        val isAd = isAdded
        if (!isAd) {
            super.showNow(manager, tag)
        }
    }

    /**
     * When the fragment is already added, this returns 0 instead of the id from the superclass
     * show.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return if (!isAdded) {
            super.show(transaction, tag)
        } else 0
    }

    override fun getName2(): String {
        return ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
