/*
 * Thin forwards to a click helper and a toast helper defined elsewhere in the app; neither adds
 * behaviour of its own.
 */
package app.feature.base.util

import android.content.Context
import android.view.View
import app.core.ui.ext.setOnSafeClick

/** Click listener that ignores repeated taps. */
fun View.bindClick(action: (View) -> Unit) = setOnSafeClick(action)

fun showToast(context: Context, text: CharSequence) = app.extensions.showToast(context, text)
