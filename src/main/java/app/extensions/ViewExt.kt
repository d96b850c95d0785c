/*
 * A View click helper that delegates to setOnSafeClick, plus showToast, which shows text as a
 * short Toast.
 */
package app.extensions

import android.content.Context
import android.view.View
import android.widget.Toast
import app.core.ui.ext.setOnSafeClick

fun View.setOnClick(action: (View) -> Unit) = setOnSafeClick(action)

fun showToast(context: Context, text: CharSequence) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
