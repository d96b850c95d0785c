/*
 * Holds a launcher entry's label, optional icon and slot, plus five mutable Long fields that
 * default to zero.
 */
package app.data.model

import android.graphics.drawable.Drawable

data class LauncherItem(
    val label: String,
    val icon: Drawable?,
    val slot: Int,
    var lastUsed: Long = 0L,
    var created: Long = 0L,
    var sizeBytes: Long = 0L,
    var modified: Long = 0L,
    var rank: Long = 0L
)
