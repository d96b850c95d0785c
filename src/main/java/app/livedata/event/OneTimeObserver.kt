package app.livedata.event

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class OneTimeObserver<T>(private val delegate: Observer<T>) : Observer<T> {
    // Starts set, so the first value is swallowed and later ones are passed on
    private val pending: AtomicBoolean = AtomicBoolean(true)

    override fun onChanged(value: T) {
        if (pending.getAndSet(false)?.not() ?: false) {
            delegate.onChanged(value)
        }
    }
}
