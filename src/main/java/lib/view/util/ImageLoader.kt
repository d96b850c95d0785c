package lib.view.util

import android.view.View
import androidx.core.content.ContextCompat

object ImageLoader {
    /** Paints the view's background in the colour resource [colorRes]. */
    fun setBackgroundColor(view: View, colorRes: Int) =
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
}
