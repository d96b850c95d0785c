/*
 * Sets a packed ARGB color on a TextView's text through setTextColor.
 */
package app.widget.text

import android.widget.TextView
import androidx.annotation.ColorInt

object TextColorHelper {
    fun applyColor(view: TextView, @ColorInt color: Int) = view.setTextColor(color)
}
