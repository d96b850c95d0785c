/*
 * Entry with a name, a title, a non-null icon and a mutable enabled flag that starts true.
 */
package app.data.model

import android.graphics.drawable.Drawable

data class ToggleItem(
    val name: String,
    val title: String,
    val icon: Drawable,
    var enabled: Boolean = true
)
