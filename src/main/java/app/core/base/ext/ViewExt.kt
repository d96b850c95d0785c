/*
 * onClick uses setOnSafeClick. showToast shows nothing once the fragment has lost its context.
 */
package app.core.base.ext

import android.view.View
import androidx.fragment.app.Fragment
import app.core.ui.ext.setOnSafeClick

fun View.onClick(action: (View) -> Unit) = setOnSafeClick(action)

fun Fragment.showToast(text: CharSequence) { context?.let { android.widget.Toast.makeText(it, text, android.widget.Toast.LENGTH_SHORT).show() } }
