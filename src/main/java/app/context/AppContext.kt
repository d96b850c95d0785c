/*
 * Holds a process-wide Application reference and offers context, resources and toast helpers built
 * on it. Each context and resources accessor goes through applicationOrDefault, which uses the
 * assigned application when it is non-null and otherwise the one from AppHolder.instance.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.ui.base6.AppHolder
import app.ui.toast2.ToastUtils

object AppContext {
    var application: Application? = null

    /**
     * Unwraps only one ContextWrapper level, so an activity nested two wrappers deep yields null.
     */
    fun getFragmentActivity(context: Context): FragmentActivity? =
        if (context is FragmentActivity) context
        else if (context is ContextWrapper) context.baseContext.let { it as? FragmentActivity }
        else null

    inline fun <T> ifElse(
        condition: Boolean,
        then: () -> T,
        otherwise: () -> T
    ): T {
        return if (condition) then() else otherwise()
    }

    fun showMessage(message: String) {
        ToastUtils.showShortToast(message)
    }


    fun showToast(message: String, duration: Int) {
        ToastUtils.showToastWithDuration(message, duration)
    }

    /**
     * Returns the same value as getAppContext(). The JvmName gives this getter a different JVM
     * name from that static method.
     */
    val appContext: Context
        @JvmName("appContextValue") get() = applicationOrDefault.applicationContext

    @JvmStatic
    fun getAppContext(): Context = applicationOrDefault.applicationContext

    @JvmStatic
    fun getResources(): Resources = applicationOrDefault.resources

    val resources2: Resources
        get() = applicationOrDefault.resources

    val applicationOrDefault: Application
        get() = ifElse(
            application != null,
            { application!! },
            { AppHolder.instance.application }
        )
}
