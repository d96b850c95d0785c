/*
 * Activity base implementing LifecycleHolder. createCallback hands out transformers from one
 * LifecycleDisposable tied to this activity, created on first use. findCachedViewById keeps each
 * view it finds until clearViewCache.
 */
package app.ui.base6

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.main.lib.common.base.lifecycle.owner.LifecycleHolder
import app.lifecycle.rx.LifecycleDisposable

/** 通过[LifecycleDisposable]实现[LifecycleHolder] */
abstract class BaseActivity2 : BaseActivity(), LifecycleHolder {
    private val helperLazy = lazy { LifecycleDisposable(this) }
    private val helper: LifecycleDisposable by helperLazy

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so it works on the state super has just written.
        ExposeXApp.removeSaveInstance(outState)
    }

    override fun <T : Any> createCallback(): LifecycleDisposable.TakeUntilTransformer<T> {
        return helper.untilDisposed()
    }

    private val viewCache2 = mutableMapOf<Int, View>()
    override fun findCachedViewById(resId: Int): View? {
        return viewCache2.getOrPut(resId) {
            // This return leaves the function before getOrPut stores anything, so a missing id is
            // looked up again next time.
            findViewById<View>(resId) ?: return null
        }
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }
}
