/*
 * Turns a view's click listener into an Observable that emits Unit per click, after
 * checkMainThread confirms the subscription runs on the main thread.
 */
package rx.view.click

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import rx.android.main.checkMainThread

class ClickObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) return
        val o = ClickDisposable(view, observer)
        // The observer gets its disposable before any click can arrive.
        observer.onSubscribe(o)
        // This replaces any listener already set, so only the latest subscriber receives clicks.
        view.setOnClickListener(o)
    }

    class ClickDisposable(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {
        override fun onClick(v: View) {
            // This drops clicks that arrive after disposal but before the listener is cleared.
            if (!isDisposed) observer.onNext(Unit)
        }

        override fun onDispose() {
            // MainThreadDisposable runs this on the main thread, so clearing the listener is done
            // there.
            view.setOnClickListener(null)
        }
    }
}
