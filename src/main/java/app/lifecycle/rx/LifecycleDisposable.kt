/*
 * Gives Rx streams a stop signal that can be tied to an Android lifecycle. dispose() marks the
 * object disposed and sets enabledState to true. BooleanStateObservable turns that flag into a
 * stream that emits true once and then completes. TakeUntilTransformer uses that stream to end
 * Observable, Flowable, Single, Maybe and Completable upstreams. When built with an owner,
 * ON_DESTROY calls dispose and ON_CREATE re-arms, so the same instance can serve many
 * create/destroy cycles.
 */
package app.lifecycle.rx

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.codec2.decryptString
import app.lifecycle.observer.StateListener
import app.lifecycle.observer.addStateListener
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher

class LifecycleDisposable() : Disposable {
    /**
     * Holds the Disposable state; the compare-and-set calls on it mean only one caller acts on
     * each transition.
     */
    private val disposed = AtomicBoolean(false)
    /**
     * Stop signal watched by subscribers: true means streams composed with untilDisposed must end.
     */
    private val enabledState = ObservableBoolean(false)

    constructor(owner: LifecycleOwner) : this() {
        owner.observeOwner()
    }

    private fun Lifecycle.observeLifecycle() = this.addStateListener(StateObserver())

    private fun LifecycleOwner.observeOwner() = this.lifecycle.observeLifecycle()


    override fun dispose() {
        // A repeated dispose finds the flag already true and does nothing, so the signal fires
        // once per cycle.
        if (disposed.compareAndSet(false, true)) {
            enabledState.set(true)
        }
    }

    override fun isDisposed() = disposed.get()

    fun enable() {
        // Acts only when currently disposed. Resetting the signal to false makes new subscribers
        // wait again, while streams that already ended stay ended.
        if (disposed.compareAndSet(true, false)) {
            enabledState.set(false)
        }
    }

    /**
     * Each call wraps the shared flag in a new observable. A stream subscribed after dispose ends
     * at once, because the current value is checked on subscribe.
     */
    fun <T : Any> untilDisposed(): TakeUntilTransformer<T> = TakeUntilTransformer(BooleanStateObservable(enabledState))

    inner class StateObserver : StateListener {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // Re-arms after a destroy, so the next lifecycle's streams are not cut off at
                // once.
                Lifecycle.Event.ON_CREATE -> if (isDisposed) enable()
                Lifecycle.Event.ON_DESTROY -> if (!isDisposed) dispose()
                else -> {
                }
            }
        }
    }

    class TakeUntilTransformer<T : Any> constructor(private val source: Observable<*>) : ObservableTransformer<T, T>,
        FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        override fun apply(upstream: Observable<T>): ObservableSource<T> {
            return upstream.takeUntil(source)
        }

        override fun apply(upstream: Flowable<T>): Publisher<T> {
            return upstream.takeUntil(source.toFlowable(BackpressureStrategy.LATEST))
        }

        override fun apply(upstream: Single<T>): SingleSource<T> {
            // The Single ends with a CancellationException if the signal arrives before it
            // succeeds.
            return upstream.takeUntil(source.firstOrError())
        }

        override fun apply(upstream: Maybe<T>): MaybeSource<T> {
            // The Maybe completes empty if the signal arrives first.
            return upstream.takeUntil(source.firstElement())
        }

        override fun apply(upstream: Completable): CompletableSource {
            // Whichever terminates first wins: upstream completion, or the signal mapped to a
            // CancellationException error.
            return Completable.ambArray(
                upstream,
                source.flatMapCompletable {
                    Completable.error(CancellationException())
                }
            )
        }

        /**
         * Equal only when both wrap equal signal observables, so transformers from separate
         * untilDisposed calls do not compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || TakeUntilTransformer::class.java != other::class.java) return false

            val that = other as TakeUntilTransformer<*>

            return source == that.source
        }

        override fun hashCode(): Int {
            return source.hashCode()
        }

        override fun toString(): String {
            return decryptString(byteArrayOf(), 211) + source + "}"
        }
    }


    /**
     * Converts an [ObservableBoolean] into an observable sequence. new subscribers are notified of only one event.
     */
    internal class BooleanStateObservable(private val source: ObservableBoolean) : io.reactivex.rxjava3.core.Observable<Boolean>() {

        public override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in Boolean>) {
            val listener = ObserverDisposable(observer)
            // onSubscribe runs before run() because run may emit synchronously, and Rx requires
            // the observer to hold its disposable first.
            observer.onSubscribe(listener)
            listener.run()
        }

        inner class ObserverDisposable internal constructor(private val observer: io.reactivex.rxjava3.core.Observer<in Boolean>) : MainThreadDisposable(), Runnable {
            private val propertyCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: androidx.databinding.Observable, propertyId: Int) {
                    // Changes that are not on an ObservableBoolean are ignored.
                    val ob = observable as? ObservableBoolean ?: return
                    if (ob.get()) {
                        // Unregisters before emitting, so at most one true is delivered and later
                        // flips to false are not seen.
                        source.removeOnPropertyChangedCallback(this)
                        // Stops delivery to a downstream that has already disposed.
                        if (!isDisposed) {
                            observer.onNext(true)
                            observer.onComplete()
                        }
                    }
                }
            }


            /**
             * MainThreadDisposable runs this on the main thread, which stops a pending emission.
             */
            public override fun onDispose() {
                source.removeOnPropertyChangedCallback(propertyCallback)
            }

            override fun run() {
                source.addOnPropertyChangedCallback(propertyCallback)

                // A flag that is already true at subscribe time emits straight away; the property
                // id 0 does not matter because the callback ignores it.
                if (source.get()) {
                    propertyCallback.onPropertyChanged(source, 0)
                }
            }

        }
    }
}
