/*
 * Sets a TextView's text colour from a colour value, not a resource.
 */
package imaging.core.loader

import android.widget.TextView

fun applyTextColor(view: TextView, color: Int) = view.setTextColor(color)
