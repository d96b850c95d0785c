/*
 * Downloads one URL over and over while tied to a LifecycleOwner, summing byte counts across every
 * pass before handing them to the caller. execute stores the caller's callback, sets running and
 * wraps the callback in one that keeps the running totals. sendRequest starts each pass through
 * subscribe and, once a pass completes, starts the next while running is still set. release,
 * called directly or through destroy when the owner reaches ON_DESTROY, cancels the downloads,
 * clears running, detaches the listener and closes the callback.
 */
package app.request.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observer.StateListener
import app.lifecycle.observer.addStateListener
import app.lifecycle.observer.removeStateListener
import app.util.http.ProgressCallback
import app.util.http.RetrofitFactory
import app.core.wifi.api.download.FileDownloadApi
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody

class LifecycleRequest(private val owner: LifecycleOwner) : StateListener {

    /**
     * Collects the subscription of every pass so that release can cancel whichever download is in
     * flight.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by execute and cleared only by release; onComplete reads it to choose between another
     * pass and reporting success.
     */
    private var running = AtomicBoolean(false)
    private var callback: ProgressCallback? = null

    init {
        owner.lifecycle.addStateListener(this)
    }

    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 106)
    }

    fun execute(url: String, callback: ProgressCallback) {
        this.callback = callback
        running.set(true)

        val bytesDone = Ref.LongRef()
        val completedSize = Ref.LongRef()

        sendRequest(url, object : ProgressCallback {

            // Accumulates progress over all repeated downloads before passing it on
            override fun update(currentDone: Long, totalDone: Long, totalSize: Long) {
                // Example: updates (30, 50, 100) then (20, 20, 80) give bytesDone 30 and then 50;
                // only the second has currentDone equal to totalDone, so completedSize becomes 80.
                bytesDone.element += currentDone
                if (currentDone == totalDone) {
                    completedSize.element += totalSize
                }
                this@LifecycleRequest.callback?.update(currentDone, bytesDone.element, completedSize.element)
            }

            override fun onFailed(e: Throwable) {
                this@LifecycleRequest.callback?.onFailed(e)
            }

            override fun onSuccess(success: Boolean) {
                this@LifecycleRequest.callback?.onSuccess(success)
            }

            override fun onClose() {}
        })
    }

    private fun sendRequest(url: String, callback: ProgressCallback) {
        subscribe(url, callback, object : Observer<ResponseBody> {

            // The body content is never read; only completion and errors drive what happens next.
            override fun onNext(responseBody: ResponseBody) {}

            override fun onSubscribe(disposable: Disposable) {
                disposables.add(disposable)
            }

            override fun onError(exception: Throwable) = callback.onFailed(exception)

            // Starts the download again for as long as the request is running
            override fun onComplete() {
                if (running.get()) {
                    // Every pass gets the same wrapped callback, so the totals held in execute
                    // keep growing across passes.
                    sendRequest(url, callback)
                } else {
                    callback.onSuccess(true)
                }
            }
        })
    }

    /**
     * After disposal no pass can complete and restart; callback is then closed and set to null, so
     * the wrapper's later events reach no one.
     */
    fun release() {
        disposables.dispose()
        running.set(false)
        owner.lifecycle.removeStateListener(this)
        callback?.onClose()
        callback = null
    }

    fun destroy() {
        release()
    }

    fun subscribe(url: String, callback: ProgressCallback, observer: Observer<ResponseBody>) {
        // A new progress-reporting API is built for each pass and bound to the wrapped callback.
        val downloadFile = RetrofitFactory.createWithProgress(FileDownloadApi::class.java, callback).downloadFile(url)
        // Network work and its cancellation run on the IO scheduler, while observer events arrive
        // on the main thread.
        downloadFile
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun onStateChanged(source: LifecycleOwner, state: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (state == Lifecycle.Event.ON_DESTROY) destroy()
    }
}
