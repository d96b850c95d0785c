/*
 * Shows text in a short toast using the caller's context.
 */
package app.core.ui.util

import android.content.Context
import android.widget.Toast

object ToastHelper {
    @JvmStatic fun show(context: Context, text: CharSequence) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
}
