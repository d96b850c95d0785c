package uikit.image.loader

import android.widget.TextView

object ImageLoader {
    /** Colours the text in [color]. */
    fun applyTint(view: TextView, color: Int) = view.setTextColor(color)
}
