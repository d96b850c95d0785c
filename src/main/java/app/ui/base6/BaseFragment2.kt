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

    inline fun <reified T> withActivity(handle: (T.() -> Unit)): T? {
        return (activity as? T)?.also { handle(it) }
    }
}
