package reactive.internal.util.disposables

import io.reactivex.rxjava3.disposables.Disposable

object NoOpDisposables {
    /** A fresh disposable that does nothing but remember it was disposed. */
    @JvmStatic fun create(): Disposable = Disposable.empty()
}
