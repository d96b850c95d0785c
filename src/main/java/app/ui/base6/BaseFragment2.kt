package app.ui.base6

import android.view.View
import app.main.lib.common.base.lifecycle.owner.LifecycleHolder
import app.lifecycle.rx.LifecycleDisposable

/** 通过[LifecycleDisposable]实现[LifecycleHolder] */
abstract class BaseFragment2 : FragmentBase(), LifecycleHolder {
    private val helperLazy: Lazy<LifecycleDisposable> = lazy { LifecycleDisposable(this) }
    private val helper: LifecycleDisposable by helperLazy

    override fun <T : Any> createCallback(): LifecycleDisposable.TakeUntilTransformer<T> {
        return helper.untilDisposed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val views = mutableMapOf<Int, View>()
    override fun findView(id: Int): View? {
        return views.getOrPut(id) {
            view?.findViewById<View?>(id) ?: return null
        }
    }

    override fun clearViewCache() {
        views.clear()
    }

    /** The first show/hide of a tab page runs the once-on-resume work if it has not run yet. */
    val hiddenTask: Runnable get() = resumeTask

    open fun initView() {}

    open fun initViews() {}

    /** Builds the page's content; by default its views. */
    open fun setupContent() {
        initViews()
    }

    open fun initListeners() {}

    open fun initObservers() {}

    /** Subscribes to the page's status data. */
    open fun getStatusLiveData() {}

    /** A freshly inflated content view first gets its views set up. */
    override fun onInflated(inflatedThisTime: Boolean) {
        super.onInflated(inflatedThisTime)
        if (inflatedThisTime) initView()
    }

    /** Then the page's content, listeners, observers and status, in that order. */
    override fun onContentReady() {
        setupContent()
        initListeners()
        initObservers()
        getStatusLiveData()
    }

    inline fun <reified T> withActivity(handle: (T.() -> Unit)): T? {
        return (activity as? T)?.also { handle(it) }
    }
}
