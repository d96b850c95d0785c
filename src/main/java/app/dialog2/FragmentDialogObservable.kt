/*
 * Turns showing a dialog or fragment into an RxJava Observable that delivers results of type R.
 * Each show method disposes the previous pending result and installs a fresh ResultObservable. It
 * then either commits the fragment or, if the tag is already present, returns a single
 * produceResult() value at once. Later emit calls push results to the current subscriber, and
 * dispose completes and then disposes it. With a LifecycleOwner, ON_DESTROY calls dispose
 * automatically.
 */
package app.dialog2

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.codec2.decryptString
import app.logging2.AppLogger
import app.ui.base6.FragmentBase
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class FragmentDialogObservable<R : Any>() :
    Disposable, LifecycleObserver {

    /**
     * This holds the observable from the latest show call. Its disposable exists only after a
     * subscription, so emit and dispose do nothing before anyone subscribes.
     */
    private var currentResult: ResultObservable? = null

    /**
     * The owner's destruction disposes the pending result. The no-argument constructor leaves
     * disposal to the caller.
     */
    constructor(owner: LifecycleOwner) : this() {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }

    /**
     * Completion comes first because complete() is skipped once isDisposed is true, so swapping
     * these lines would drop onComplete.
     */
    override fun dispose() {
        currentResult?.disposable?.complete()
        currentResult?.disposable?.dispose()
        AppLogger.traceMessage(decryptString(byteArrayOf(), 158))
    }

    override fun isDisposed(): Boolean {
        // This is true when nothing has been shown or nobody has subscribed yet.
        return currentResult?.disposable?.isDisposed ?: true
    }

    fun showDialog(
            fragmentManager: FragmentManager,
            tag: String?,
            dialogFragment: AppCompatDialogFragment
    ): Observable<R> {
        val resultObservable = ResultObservable()
        // The old subscriber is disposed without onComplete and receives nothing further.
        currentResult?.disposable?.dispose()
        currentResult = resultObservable
        // A fragment under the same tag means a duplicate request. dispose() then acts on the new,
        // still unsubscribed observable, so it only logs, and the caller gets produceResult()
        // immediately.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            AppLogger.traceMessage(
                StringDecoder.decode(byteArrayOf(), 165) + tag + decryptString(byteArrayOf(), 248)
            )
            dispose()
            return Observable.just(produceResult())
        } else {
            dialogFragment.show(fragmentManager, tag)
        }
        return resultObservable
    }

    /**
     * Supplies the value returned when a duplicate tag prevents showing.
     */
    abstract fun produceResult(): R

    /**
     * The result is dropped when there is no subscriber or the disposable is already disposed. It
     * never completes the stream.
     */
    fun emit(result: R) {
        currentResult?.disposable?.emitNext(result)
    }

    fun addToManager(
            fragmentManager: FragmentManager,
            tag: String?,
            fragmentBase: FragmentBase
    ): Observable<R> {
        val resultObservable = ResultObservable()
        currentResult?.disposable?.dispose()
        currentResult = resultObservable
        if (fragmentManager.findFragmentByTag(tag) != null) {
            AppLogger.traceMessage(
                decryptString(byteArrayOf(), 14) + tag + StringDecoder.decode(byteArrayOf(), 21)
            )
            dispose()
            return Observable.just(produceResult())
        } else {
            // commit() schedules the transaction rather than running it, so findFragmentByTag may
            // not see this fragment until it executes.
            fragmentManager.beginTransaction().add(fragmentBase, tag).commit()
        }
        return resultObservable
    }

    fun showInContainer(
            fragmentManager: FragmentManager,
            @IdRes containerViewId: Int,
            tag: String?,
            fragmentBase: FragmentBase
    ): Observable<R> {
        val resultObservable = ResultObservable()
        currentResult?.disposable?.dispose()
        currentResult = resultObservable
        if (fragmentManager.findFragmentByTag(tag) != null) {
            AppLogger.traceMessage(
                decryptString(byteArrayOf(), 103) + tag + decryptString(byteArrayOf(), 77)
            )
            dispose()
            return Observable.just(produceResult())
        } else {
            // replace removes the fragments currently in containerViewId before adding
            // fragmentBase under tag.
            fragmentManager.beginTransaction()
                .run {
                    replace(containerViewId, fragmentBase, tag)
                }.commit()
        }
        return resultObservable
    }

    /**
     * Each subscription overwrites disposable, so only the most recent subscriber receives
     * emitNext and complete.
     */
    inner class ResultObservable : Observable<R>() {
        var disposable: ResultDisposable? = null
        override fun subscribeActual(observer: Observer<in R>) {
            observer.onSubscribe(ResultDisposable(observer).also { disposable = it })
        }

        inner class ResultDisposable(val observer: Observer<in R>) :
            MainThreadDisposable() {

            /**
             * Ensures onComplete reaches the observer at most once, even if dispose runs
             * repeatedly.
             */
            private val complete = AtomicBoolean(false)
            /**
             * Nothing needs releasing, because disposal only stops emitNext and complete through
             * isDisposed.
             */
            override fun onDispose() {}

            fun complete() {
                if (!isDisposed) {
                    if (complete.compareAndSet(false, true)) {
                        observer.onComplete()
                    }
                }
            }

            fun emitNext(result: R) {
                if (!isDisposed) {
                    observer.onNext(result)
                }
            }
        }
    }
}
