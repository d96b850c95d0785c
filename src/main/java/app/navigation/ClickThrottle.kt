/*
 * Turns a view's clicks into an RxViews stream and lets only the first click in each 500 ms window
 * reach the handler. Every alias in the object, and each View extension, forwards to throttleClick
 * or throttleClickListener.
 */
package app.navigation

import android.view.View
import app.rx.RxViews
import java.util.concurrent.TimeUnit

object ClickThrottle {

    @JvmStatic
    fun throttleClick(view: View, action: (View) -> Unit) {
        // With throttleFirst, clicks at 0, 200 and 600 ms run the action at 0 and 600 ms. The 200
        // ms click falls inside the first window and is dropped.
        RxViews.clicks(view)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { action(view) }
    }

    @JvmStatic
    fun throttleClickListener(view: View, listener: View.OnClickListener) {
        RxViews.clicks(view)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { listener.onClick(view) }
    }

    @JvmStatic
    fun setThrottledClick(view: View, listener: View.OnClickListener) = throttleClickListener(view, listener)

    @JvmStatic
    fun setOnThrottledClickListener(view: View, action: (View) -> Unit) = throttleClick(view, action)

    @JvmStatic
    fun setThrottledClickListener(view: View, action: (View) -> Unit) = throttleClick(view, action)
}

fun View.setThrottledClick(action: (View) -> Unit) = ClickThrottle.throttleClick(this, action)

fun View.setOnThrottledClickListener(action: (View) -> Unit) = ClickThrottle.throttleClick(this, action)

fun View.setThrottledClickListener(action: (View) -> Unit) = ClickThrottle.throttleClick(this, action)
