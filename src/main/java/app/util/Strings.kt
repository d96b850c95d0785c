/*
 * Formats with Locale.US, so decimals always use '.' whatever the device locale.
 */
package app.util

import java.util.Locale

object Strings {
    @JvmStatic fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
}
