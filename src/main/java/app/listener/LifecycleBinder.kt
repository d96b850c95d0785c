package app.listener

import androidx.lifecycle.Lifecycle

object LifecycleBinder {
    @JvmStatic
    fun bind(lifecycle: Lifecycle, listener: LifecycleStateListener) {
        lifecycle.addObserver(DelegatingObserver(listener))
    }

    // Removal works on a fresh wrapper because DelegatingObserver compares by its delegate.
    @JvmStatic
    fun unbind(lifecycle: Lifecycle, listener: LifecycleStateListener) {
        lifecycle.removeObserver(DelegatingObserver(listener))
    }
}
