/*
 * Sets a view's background from a colour, or from a colour resource resolved through the view's
 * context.
 */
package viewkit.ext.background

import android.view.View
import androidx.core.content.ContextCompat

object ViewBackgrounds {
    fun setColor(view: View, color: Int) = view.setBackgroundColor(color)
    fun setColorRes(view: View, colorRes: Int) = setColor(view, ContextCompat.getColor(view.context, colorRes))
}
