/*
 * Live wallpaper service. Its engine paints the system's built-in wallpaper drawable, stretched
 * over the whole surface, each time a redraw is needed. A static helper opens the system's
 * live-wallpaper screen with this service preselected.
 */
package com.prisanex

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/** The app's live wallpaper: draws the device's built-in wallpaper. */
class ImageWallpaperService : WallpaperService() {

    /**
     * Each call returns a new engine, so several can exist at once, for example a preview and the
     * home screen.
     */
    override fun onCreateEngine(): Engine = ImageEngine()

    inner class ImageEngine : Engine() {
        override fun onSurfaceRedrawNeeded(holder: SurfaceHolder) {
            super.onSurfaceRedrawNeeded(holder)
            // lockCanvas gives null when the surface is not ready. In that case the redraw is
            // skipped.
            val canvas = holder.lockCanvas() ?: return
            try {
                // builtInDrawable may be null. The ?. calls then draw nothing and the canvas is
                // posted as it was locked.
                val drawable = WallpaperManager.getInstance(this@ImageWallpaperService).builtInDrawable
                // The bounds span the full canvas, so the image is stretched to it, for example to
                // 1080 by 2340.
                drawable?.setBounds(0, 0, canvas.width, canvas.height)
                drawable?.draw(canvas)
            } finally {
                // Posting in finally releases the canvas lock even if drawing throws.
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }

    companion object {
        /** Opens the system's live-wallpaper screen on this service. */
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, ImageWallpaperService::class.java)
            )
            // The extra names this service, so the screen opens on its preview.
            context.startActivity(intent)
        }
    }
}
