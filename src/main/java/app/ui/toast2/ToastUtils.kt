/*
 * Shows text toasts built from a custom single-TextView layout, and every public path ends in
 * makeAndShowToast. The plain show* methods build the toast on the calling thread. The *Async
 * variants always post to a lazily created main-looper Handler, and showToastOnAnyThread posts
 * only when it is called off the main thread.
 */
package app.ui.toast2

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.codec2.decryptString
import app.context.AppContext
import app.res.ResourceUtils
import com.ginkgo.android.R

object ToastUtils {
    /**
     * The Handler is created on first use only, so code that never posts never builds it.
     */
    private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
    private val mainHandler: Handler
        get() = mainHandlerLazy.value
    fun showShortToast(content: CharSequence?) {
        showToastWithDuration(
            content, Toast.LENGTH_SHORT
        )
    }

    fun showLongToast(content: CharSequence?) {
        showToastWithDuration(
            content, Toast.LENGTH_LONG
        )
    }

    fun showShortToastRes(@StringRes i: Int) {
        showShortToast(ResourceUtils.getText(i))
    }

    /**
     * Posting defers display even when called from the main thread, so the toast appears only
     * after the current message finishes.
     */
    fun showShortToastAsync(content: CharSequence?) {
        mainHandler.post {
            showShortToast(content)
        }

    }

    fun showShortToastResAsync(@StringRes i: Int) {
        mainHandler.post {
            showShortToastRes(i)
        }
    }

    fun showLongToastAsync(content: CharSequence?) {
        mainHandler.post {
            showLongToast(content)
        }

    }

    fun showToastWithDuration(content: CharSequence?, duration: Int) {
        // Null content shows nothing, and non-null text is always centred with zero offset.
        if (content == null) {
            return
        }
        makeAndShowToast(
            content, Gravity.CENTER, duration
        )
    }

    /**
     * Unlike showToastWithDuration, this passes null content through, which gives a toast with
     * empty text.
     */
    fun showToastOnAnyThread(content: CharSequence?, gravity: Int, duration: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeAndShowToast(content, gravity, duration)
        } else {
            mainHandler.post { makeAndShowToast(content, gravity, duration) }
        }
    }

    private fun makeAndShowToast(content: CharSequence?, gravity: Int, duration: Int) {
        val toast = Toast(AppContext.getAppContext())
        val inflate = LayoutInflater.from(AppContext.getAppContext())
            .inflate(R.layout.yqh, null)
            ?: throw NullPointerException(
                decryptString(
                    byteArrayOf(), 196
                )
            )
        // The cast needs the inflated layout's root to be a TextView, and any other root fails
        // with ClassCastException.
        val textView = inflate as TextView
        textView.text = content
        toast.view = textView
        toast.duration = duration
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }
}
