/*
 * Immutable value combining text fields, a size and a modification time with an icon that may be
 * null.
 */
package app.db.battery

import android.graphics.drawable.Drawable

data class Logger(
    val title: String,
    val artist: String,
    val path: String,
    val size: Long,
    val icon: Drawable?,
    val modifiedTime: Long,
    val uri: String
)
