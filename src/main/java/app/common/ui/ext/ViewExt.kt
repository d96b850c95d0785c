/*
 * setSafeClickListener passes action on to setOnSafeClick. showToast shows a short toast only
 * while the fragment has a context, and does nothing otherwise.
 */
package app.common.ui.ext

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.core.ui.ext.setOnSafeClick

fun View.setSafeClickListener(action: (View) -> Unit) = setOnSafeClick(action)

fun Fragment.showToast(text: CharSequence) { context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() } }
