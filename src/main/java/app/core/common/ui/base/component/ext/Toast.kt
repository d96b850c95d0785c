/*
 * Shows a short toast, and does nothing while the fragment has no context.
 */
package app.core.common.ui.base.component.ext

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showToast(text: CharSequence) { context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() } }
