package app.binding.mapper4.helper

import android.content.Context
import android.view.View
import android.widget.Toast
import app.core.ui.ext.setOnSafeClick

/** A short toast, and click listeners that ignore repeated taps. */
object ToastHelper {
    @JvmStatic
    fun show(context: Context, text: CharSequence) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = view.setOnSafeClick(action)
}
