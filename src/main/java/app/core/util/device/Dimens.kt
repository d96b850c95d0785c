/*
 * Converts dp to pixels, rounded to nearest: 10 at system density 2.75 gives 28.
 */
package app.core.util.device

import android.content.res.Resources

val Int.intToPx: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
