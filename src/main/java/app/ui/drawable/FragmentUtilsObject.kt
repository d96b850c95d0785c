/*
 * Each method passes its arguments unchanged to the package-level function of the same name and
 * returns that function's result. Behaviour, including failures, comes wholly from those
 * functions.
 */
package app.ui.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

/** The package functions of FragmentUtils.kt, for the callers that qualify them with FragmentUtils. */
object FragmentUtils {
    /**
     * The full qualification is needed: an unqualified createSelector here would resolve to this
     * member and call itself forever.
     */
    fun createSelector(activeResId: Int, defaultResId: Int) = app.ui.drawable.createSelector(activeResId, defaultResId)
    fun createTintedSelector(drawable: Drawable, tintList: ColorStateList) = app.ui.drawable.createTintedSelector(drawable, tintList)
    fun newFragment(context: Context, key: String) = app.ui.drawable.newFragment(context, key)
    fun getResourceName(resId: Int) = app.ui.drawable.getResourceName(resId)
    fun logInfo(fragment: Any, message: String) = app.ui.drawable.logInfo(fragment, message)
    fun logError(fragment: Any, message: String) = app.ui.drawable.logError(fragment, message)
}
