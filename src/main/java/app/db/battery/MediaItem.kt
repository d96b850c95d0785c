package app.db.battery

import android.graphics.drawable.Drawable

/** A file found on storage with the app (label, package, icon) it belongs to. */
data class MediaItem(
    val appName: String,
    val packageName: String,
    val path: String,
    val dateModified: Long,
    val icon: Drawable?,
    val size: Long,
    val sizeText: String,
)
