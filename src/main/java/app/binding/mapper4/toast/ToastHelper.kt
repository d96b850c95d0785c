package app.binding.mapper4.toast

import android.content.Context
import android.view.View
import android.widget.Toast
import app.core.ui.ext.setOnSafeClick
import com.alibaba.android.arouter.launcher.ARouter

/** Short toasts, single-tap click listeners, hiding a view and opening an ARouter page. */
object ToastHelper {
    @JvmStatic
    fun showToast(text: CharSequence) = showToast(app.context2.AppContextHolder.appContext, text)

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = view.setOnSafeClick(action)

    @JvmStatic
    fun clickT(view: View, action: (View) -> Unit) = view.setOnSafeClick(action)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Opens the page that ARouter registers under [path]. */
    @JvmStatic
    fun openRoute(context: Context?, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }
}
