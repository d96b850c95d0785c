package app.ui.ext

import android.view.View
import app.core.ui.ext.setOnSafeClick

/** Click listener that ignores repeated taps. */
fun View.setOnClick(action: (View) -> Unit) = setOnSafeClick(action)
