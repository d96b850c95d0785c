/*
 * Adapts a LifecycleDisposable to Closeable, so that closing it disposes the scope.
 */
package app.viewmodel.disposable

import app.lifecycle.rx.LifecycleDisposable
import java.io.Closeable

class ScopeCloseable(private val scope: LifecycleDisposable) : Closeable {
    override fun close() {
        scope.dispose()
    }
}
