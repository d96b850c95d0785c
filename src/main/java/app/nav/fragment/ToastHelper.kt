/*
 * Adds small extensions for showing toasts, building fragments and starting screens through the
 * Router, making views visible and throttling clicks. The Router helpers build a RouteRequest from
 * a path and hand navigate a callback, which either captures the result or logs a warning with the
 * task description.
 */
package app.nav.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.base.core.context.AppContext
import app.context2.AppLogger
import app.rx.fragment.view.ViewClicks
import com.tk.pws.StringCipher
import app.router.core.api.Router
import app.router.core.model.RouteRequest
import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

// String Extensions
fun String.showToast() = Toast.makeText(AppContext.get(), this, Toast.LENGTH_SHORT).show()

fun Context.createFragment(path: String): Fragment? {
    var fragment: Fragment? = null
    try {
        val temp = Ref.ObjectRef<Any?>()

        // The result is read right after navigate returns, so only a result delivered by then is
        // seen; otherwise null comes back, and any exception is logged with null returned.
        Router.build(path)
            .navigate(this) { task ->
                // Store the fragment in our reference
                temp.element = task.result
            }

        fragment = temp.element as Fragment?
    } catch (e: Exception) {
        AppLogger.Companion.logError(StringCipher.decryptString(byteArrayOf(), 204), StringCipher.decryptString(byteArrayOf(), 106) + e.message)
    }
    return fragment
}


fun Context.navigate(value: String) {
    // Navigates to a fixed route, passing value as a string extra.
    val request: RouteRequest = Router.build(StringDecoder.decode(byteArrayOf(), 167))
    request.withString(StringCipher.decryptString(byteArrayOf(), 1), value)
    request.navigate(this) { task -> AppLogger.Companion.logWarning(StringCipher.decryptString(byteArrayOf(), 197) + task.describe()) }
}

fun Context.startActivity(path: String) {
    val request: RouteRequest = Router.build(path)
    request.navigate(this) { task -> AppLogger.Companion.logWarning(StringCipher.decryptString(byteArrayOf(), 65) + task.describe()) }
}


fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Only the first click in each 500 ms window passes, so clicks at 0, 200 and 600 ms call onClick
 * at 0 and 600; the returned Disposable is not kept.
 */
@SuppressLint("CheckResult")
fun View.setThrottledClickListener(
    onClick: (View) -> Unit
) {
    ViewClicks.clicks(this)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe { onClick(this) }
}
