/*
 * Forwards a colour value straight to a TextView's text colour.
 */
package ui.view.ext

import android.widget.TextView

object ViewUtils {
    fun setTextColor(view: TextView, color: Int) = view.setTextColor(color)
}
