/*
 * Creates click observables for views and guards subscriptions to the main thread. A subscription
 * from another thread gets an error naming that thread instead of attaching a listener.
 */
package app.rx.fragment.view

import android.os.Looper
import android.view.View
import androidx.annotation.CheckResult
import androidx.annotation.RestrictTo
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import kotlin.Unit
import reactive.internal.util.disposables.NoOpDisposables

object ViewClicks {

    @JvmStatic
    @CheckResult
    fun clicks(view: View): Observable<Unit> {
        return ViewClickObservable(view)
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The observer contract needs onSubscribe before onError, so a no-op disposable is
            // handed over first; returning false tells the caller to stop.
            observer.onSubscribe(NoOpDisposables.create())
            observer.onError(IllegalStateException(StringDecoder.decode(byteArrayOf(), 105) + Thread.currentThread().name))
            return false
        }
        return true
    }
}
