/*
 * Answers two wallpaper questions through WallpaperManager, returning false for a null context.
 */
package app.core.util.device

import android.app.WallpaperManager
import android.content.Context
import android.os.Build

object WallpaperChecker {

    fun isWallpaperSupported(context: Context?): Boolean {
        if (context == null) return false
        val wallpaperManager = WallpaperManager.getInstance(context)
        var supported = false
        // Below API 23 the check is not made, so the result stays false.
        if (wallpaperManager != null && Build.VERSION.SDK_INT >= 23) {
            supported = wallpaperManager.isWallpaperSupported
        }
        return supported
    }

    fun isLiveWallpaperSet(context: Context?): Boolean {
        if (context == null) return false
        val manager = WallpaperManager.getInstance(context)
        var isSet = false
        if (manager != null) {
            val info = manager.wallpaperInfo
            if (info != null) {
                val packageName = context.packageName
                val live = info.packageName
                // True only when the active live wallpaper comes from this app's own package; a
                // static wallpaper gives null info and so false.
                isSet = live == packageName
            }
        }
        return isSet
    }
}
