/*
 * Wraps an animation load as an RxJava Observable that emits one LottieComposition and then
 * completes, or fails when the loader reports null. On subscribe, a ResultDisposable is handed to
 * the observer. Its run method then picks the source from the SettingsItem and registers the
 * listener on the returned CallbackRegistry.
 */
package app.model4

import app.anim.loader.CallbackRegistry
import app.anim.loader.LottieComposition
import app.anim.loader.ResourceLoader
import app.anim.loader.ResultListener
import app.codec2.decryptString
import app.ui.base6.AppHolder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class ResultObservable( private val source: SettingsItem ): Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val disposable: ResultDisposable = ResultDisposable(observer)
        // onSubscribe comes before run so that the observer holds the disposable before any result
        // can arrive.
        observer.onSubscribe(disposable)
         disposable.run()
    }

    inner class ResultDisposable( val downstream: Observer<in LottieComposition>) : MainThreadDisposable(),Runnable {

        override fun onDispose() {
            holder?.remove(listener)
        }
 private var holder: CallbackRegistry<LottieComposition>?=null
        val listener: ResultListener<LottieComposition> = object : ResultListener<LottieComposition> {
            override fun onResult(result: LottieComposition?) {
                if (result == null){
                    // Results that arrive after disposal are dropped instead of being sent
                    // downstream.
                    if (!isDisposed) {
                        downstream.onError(NullPointerException(decryptString(byteArrayOf(),31)))
                    }
                    return
                }
                if (!isDisposed) {
                    downstream.onNext(result)
                    downstream.onComplete()
                }
                holder?.remove(this)
            }
        }

        // A non-zero priority is loaded as a raw resource, otherwise the key is loaded as an asset
        override fun run()
        {
            val context = AppHolder.instance.application
            // For example, priority 0 with key "intro.json" loads that asset. Any other priority
            // is used as the raw resource id, and the key is ignored.
            val composition:CallbackRegistry<LottieComposition> = if (source.priority!= 0) {
                ResourceLoader.fromRawRes(context, source.priority)
            }else{
                ResourceLoader.fromAsset(context, source.key)
            }
                 composition.addListener(listener)
        }
    }
}
