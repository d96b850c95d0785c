/*
 * Guards subscriptions that must happen on the main looper, failing the observer with an
 * IllegalStateException when called from another thread.
 */
package rx.android.main

import android.os.Looper
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import io.reactivex.rxjava3.core.Observer
import reactive.internal.util.disposables.Disposables

@RestrictTo(LIBRARY_GROUP)
fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // onSubscribe must come before onError to follow the Observer protocol. A false result
        // tells the caller to stop subscribing.
        observer.onSubscribe(Disposables.empty())
        observer.onError(
            IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread()
                    .name
            )
        )
        return false
    }
    return true
}
