/*
 * Three ways to attach a click listener that ignores repeated taps: a static method for Java and
 * two View extensions, all through setOnSafeClick.
 */
package app.binding.mapper4.ext

import android.view.View
import app.core.ui.ext.setOnSafeClick

/** Click listeners that ignore repeated taps. */
object ToastHelper {
    @JvmStatic
    fun onSingleClick(view: View, action: (View) -> Unit) = view.setOnSafeClick(action)
}

fun View.onClick(action: (View) -> Unit) = setOnSafeClick(action)

fun View.setClickListener(action: (View) -> Unit) = setOnSafeClick(action)
