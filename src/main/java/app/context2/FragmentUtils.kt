/*
 * Creates fragments from class names and puts them into containers. A failure to create a fragment
 * is logged and turned into null. Showing a fragment does nothing once the manager has saved its
 * state.
 */
package app.context2

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    @get:JvmName("appContextValue")
    val appContext: Application get() = AppContextHolder.appContext

    @JvmStatic fun getAppContext(): Application = appContext

    /** Creates the fragment registered under [className] (a Fragment class name); null when there is none. */
    @JvmStatic fun createFragment(context: Context, className: String): Fragment? = try {
        Fragment.instantiate(context, className)
    } catch (e: Exception) {
        AppLogger.logError("FragmentUtils", "createFragment $className: ${e.message}")
        null
    }

    @JvmStatic fun showFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment) =
        fragmentManager.showFragment(containerId, fragment)
}

fun FragmentManager.showFragment(containerId: Int, fragment: Fragment) {
    // After the state is saved, the replace is dropped instead of queued. Otherwise
    // commitAllowingStateLoss schedules it without the state-loss check.
    if (isStateSaved) return
    beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
}
