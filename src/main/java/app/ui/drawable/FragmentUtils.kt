/*
 * Builds state-list drawables that show one image when pressed, checked or selected and another
 * otherwise. Also loads a fragment through AppEntry's cache, looks up resource entry names, and
 * routes log messages to AppLogger. Failures in fragment loading become null, and failures in name
 * lookup become an empty string, so callers never see those exceptions.
 */
package app.ui.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import app.activityresult.FragmentTask
import app.binding.core.util.ResourceHelper
import app.codec2.decryptString
import app.context2.AppLogger
import app.context2.getAppContext
import app.entry.AppEntry

fun createSelector(activeResId: Int, defaultResId: Int): Drawable {
    val helper = ResourceHelper
    val active = helper.getDrawable(activeResId)
    val default = helper.getDrawable(defaultResId)
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), active)
        addState(intArrayOf(android.R.attr.state_checked), active)
        addState(intArrayOf(android.R.attr.state_selected), active)
        // The empty state set matches any state, so it must come last; StateListDrawable uses the
        // first entry that matches.
        addState(intArrayOf(), default)
    }
}

fun createTintedSelector(
    drawable: Drawable,
    tintList: ColorStateList,
): StateListDrawable {
    val selector = StateListDrawable()
    // mutate() keeps the tint from reaching other drawables that share this resource's constant
    // state.
    val active = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTintList(active, tintList)
    selector.addState(intArrayOf(android.R.attr.state_pressed), active)
    selector.addState(intArrayOf(android.R.attr.state_checked), active)
    selector.addState(intArrayOf(android.R.attr.state_selected), active)

    val default = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTintList(default, tintList)
    selector.addState(intArrayOf(), default)

    return selector
}

fun newFragment(context: Context, key: String): Fragment? {
    return try {
        var result: Fragment? = null
        // result is set only inside the callback, so if load returns without calling it, null is
        // returned.
        AppEntry.getCache(key).load(context) { fragmentTask: FragmentTask ->
            result = fragmentTask.result
        }
        result
    } catch (e: Exception) {
        logError(context, decryptString(byteArrayOf(), 223) + e.message)
        null
    }
}

fun getResourceName(resId: Int): String {
    return try {
        // An unknown id throws Resources.NotFoundException, which is turned into an empty string
        // here.
        getAppContext().resources.getResourceEntryName(resId)
    } catch (e: Exception) {
        ""
    }
}


fun logInfo(fragment: Any, message: String) =
    AppLogger.logTagged(decryptString(byteArrayOf(), 208), message)


/**
 * Sends message to AppLogger.logError under a tag produced by decryptString.
 */
fun logError(fragment: Any, message: String) =
    AppLogger.logError(decryptString(byteArrayOf(), 78), message)
