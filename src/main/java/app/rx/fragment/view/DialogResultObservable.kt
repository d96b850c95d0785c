/*
 * Turns a dialog's result into an Observable. showDialogForResult shows the dialog and returns a
 * ResultObservable. Subscribing to it stores an emitter in the shared subscription field. After
 * that, emit pushes values and dispose completes the stream. Values emitted before anyone
 * subscribes are dropped, because there is no emitter yet. With a LifecycleOwner, ON_DESTROY
 * disposes automatically.
 */
package app.rx.fragment.view

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class DialogResultObservable<R : Any>() :
    Disposable, LifecycleObserver {

    @JvmField
    var subscription: ResultObservable? = null

    constructor(owner: LifecycleOwner) : this() {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY)
                dispose()
        })
    }

    abstract fun defaultValue(): R

    /**
     * Completes before disposing, since complete does nothing once the emitter is disposed.
     */
    override fun dispose() {
        subscription?.run {
            emitter?.run {
                complete()
                dispose()
            }
        }
    }

    /**
     * Reports disposed while no dialog was requested or nobody has subscribed yet.
     */
    override fun isDisposed(): Boolean = subscription?.emitter?.isDisposed ?: true

    fun emit(value: R) {
        subscription?.emitter?.next(value)
    }

    fun showDialogForResult(
        fm: FragmentManager, tag: String?,
        dialog: AppCompatDialogFragment
    ): Observable<R> {
        val resultObservable = ResultObservable()
        // Ends the previous emitter so only the newest dialog request can receive results.
        subscription?.emitter?.dispose()
        subscription = resultObservable
        when {
            // A fragment already under this tag means a dialog is showing, so no second one is
            // shown and the default is returned at once, e.g. 0 for ChartViewModel.
            fm.findFragmentByTag(tag) != null -> {
                dispose()
                return Observable.just(defaultValue())
            }
            else -> {
                dialog.show(fm, tag)
            }
        }
        return resultObservable
    }

    inner class ResultObservable : Observable<R>() {

        var emitter: ResultEmitter? = null

        public override fun subscribeActual(observer: Observer<in R>) {
            val emitter = ResultEmitter(observer)
            this.emitter = emitter
            observer.onSubscribe(emitter)
        }
        inner class ResultEmitter(@JvmField val observer: Observer<in R>) : MainThreadDisposable() {

            @JvmField
            val completed: AtomicBoolean = AtomicBoolean()

            public override fun onDispose() {
            }

            /**
             * Complete the downstream observer.
             */
            fun complete() {
                // compareAndSet lets onComplete run at most once, even if complete is called
                // repeatedly.
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    observer.onComplete()
                }
            }

            /**
             * Emit an item.
             * @param value the item to emit.
             */
            fun next(value: R) {
                if (!isDisposed) {
                    observer.onNext(value)
                }
            }
        }
    }
}
