/*
 * Delegates to setOnSafeClick, and each call replaces the view's earlier click listener.
 */
package app.core.ui.view

import android.view.View
import app.core.ui.ext.setOnSafeClick

fun View.setClickListener(action: (View) -> Unit) = setOnSafeClick(action)
