package app.navigation

import android.view.View
import app.rx.RxViews
import java.util.concurrent.TimeUnit

object ClickThrottle {

    @JvmStatic
    fun throttleClick(view: View, action: (View) -> Unit) {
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
}
