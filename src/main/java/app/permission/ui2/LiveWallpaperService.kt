package app.permission.ui2

/** The app's live wallpaper under the name the permission screen uses. */
typealias LiveWallpaperService = com.prisanex.ImageWallpaperService
