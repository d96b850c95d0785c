package common.view.ext

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** Sets the text color (a color value, not a resource). */
fun TextView.applyTextColor(@ColorInt color: Int) = setTextColor(color)

/** Shows the drawable resource [iconRes]. */
fun ImageView.loadIcon(@DrawableRes iconRes: Int) = setImageResource(iconRes)
