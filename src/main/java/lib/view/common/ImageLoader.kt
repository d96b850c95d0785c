/*
 * Paints a view's background with a colour resource, resolved through that view's context.
 */
package lib.view.common

import android.view.View
import androidx.core.content.ContextCompat

object ImageLoader {
    fun setBackgroundColorRes(view: View, colorRes: Int) =
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
}
