package app.permission.ui2

import android.app.WallpaperManager
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

/** The app's live wallpaper: draws the device's built-in wallpaper. */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = ImageEngine()

    inner class ImageEngine : Engine() {
        override fun onSurfaceRedrawNeeded(holder: SurfaceHolder) {
            super.onSurfaceRedrawNeeded(holder)
            val canvas = holder.lockCanvas() ?: return
            try {
                val drawable = WallpaperManager.getInstance(this@LiveWallpaperService).builtInDrawable
                drawable?.setBounds(0, 0, canvas.width, canvas.height)
                drawable?.draw(canvas)
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
