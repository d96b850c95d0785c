/*
 * Shows short toasts from a fragment or a context. It prefers the nearest AppCompatActivity as the
 * toast context and falls back to the application context. findAppCompatActivity unwraps
 * ContextWrapper layers through baseContext until it reaches an AppCompatActivity. It returns null
 * at an Application, a Service, or a context it cannot unwrap.
 */
package app.navigation.arouter

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.codec2.decryptString
import app.logging2.AppLogger

fun showToast(fragment: Fragment, @StringRes resId: Int) {
    // A fragment that is not attached to an activity shows no toast.
    val activity = fragment.activity ?: return

    val compatible = findAppCompatActivity(activity, activity)
    val context = compatible ?: activity.applicationContext

    android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT).show()
}

fun findAppCompatActivity(context: Context, activity: Context? = null): AppCompatActivity? {
    // When the explicit activity argument is given, the search starts from it instead of from
    // context.
    var successor: Context? = activity ?: context

    while (successor !is androidx.appcompat.app.AppCompatActivity) {
        // Application and Service are themselves ContextWrappers, so they are checked first to end
        // the search instead of descending into their base context.
        if (successor is android.app.Application || successor is android.app.Service) {
            return null
        }
        if (successor is android.content.ContextWrapper) {
            successor = (successor as android.content.ContextWrapper).baseContext
        } else {
            AppLogger.fatal("${decryptString(byteArrayOf(), 148)}${successor?.javaClass?.simpleName}")
            successor = null
        }
        // This also stops at a wrapper whose base context is not set yet.
        if (successor == null)
            return null
    }

    return successor as AppCompatActivity
}


fun showToast(fragment: Fragment, chunkSequence: CharSequence) {
    val activity = fragment.activity ?: return

    val compatible = findAppCompatActivity(activity, activity)
    val artifacts = compatible ?: activity.applicationContext

    android.widget.Toast.makeText(artifacts, chunkSequence, android.widget.Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context, chunkSequence: CharSequence) {

    val compatible = findAppCompatActivity(context)
    val artifacts = compatible ?: context.applicationContext

    android.widget.Toast.makeText(artifacts, chunkSequence, android.widget.Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context, @StringRes resId: Int) {

    val compatible = findAppCompatActivity(context)
    val artifacts = compatible ?: context.applicationContext

    android.widget.Toast.makeText(artifacts, resId, android.widget.Toast.LENGTH_SHORT).show()
}
