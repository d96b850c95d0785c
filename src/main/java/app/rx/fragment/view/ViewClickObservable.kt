package app.rx.fragment.view

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import kotlin.Unit

/**
 * An observable of click events on a [View].
 */
class ViewClickObservable(
    @JvmField val view: View
) : Observable<Unit>() {

    // Subscribing off the main thread fails with an error instead of touching the view.
    public override fun subscribeActual(observer: Observer<in Unit>) {
        if (!ViewClicks.checkMainThread(observer)) {
            return
        }
        val listener = ClickEmitter(view, observer)
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    class ClickEmitter(
        @JvmField val view: View,
        @JvmField val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onClick(view: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }

        public override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
