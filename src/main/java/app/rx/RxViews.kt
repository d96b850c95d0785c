package app.rx

import android.view.View
import io.reactivex.rxjava3.core.Observable

/** A view's events as streams. */
object RxViews {
    /** The view's clicks; the view's click listener is taken for the stream and cleared when it is disposed. */
    @JvmStatic
    fun clicks(view: View): Observable<View> = Observable.create { emitter ->
        view.setOnClickListener { if (!emitter.isDisposed) emitter.onNext(it) }
        emitter.setCancellable { view.setOnClickListener(null) }
    }
}
