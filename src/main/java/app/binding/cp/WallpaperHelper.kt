/*
 * Turns images into device wallpapers. loadBitmap fetches a URL through Glide, sized to the
 * screen, and reports progress through a callback. setWallpaper applies a bitmap on the IO
 * dispatcher to the home screen, the lock screen or both, and returns a LoadState instead of
 * throwing. saveBitmapToUri writes a bitmap to the app cache as a JPEG and exposes it as a
 * FileProvider content URI. createXiaomiIntent can pass that URI to a vendor wallpaper activity,
 * with read access granted.
 */
package app.binding.cp

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.wallpaper.model.LoadState
import app.binding.feature.settings.ConfigStore
import app.context2.AppLogger
import app.core.common.util.getAppContext

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object WallpaperHelper {
    /**
     * Captured once when the object is first used; it supplies the cache directory and the
     * FileProvider context.
     */
    private val application: Application = getAppContext()

    /**
     * Created lazily, so callers that only load bitmaps never obtain the wallpaper service.
     */
    private val wallpaperManager: WallpaperManager by lazy {
        WallpaperManager.getInstance(getAppContext())
    }

    fun saveBitmapToUri(bitmap: Bitmap): Uri? {
        var uri: Uri? = null
        // The token forms the provider authority "<token>.fileprovider", so it must match an
        // authority the app declares for FileProvider.
        val token = ConfigStore.getToken()

        AppLogger.logWarning("saveBitmapToUri $token ")

        try {
            // Створюємо файл у кеші додатку
            val cacheDir = application.cacheDir
            // The millisecond timestamp gives each call a new name, such as
            // "<millis>_wallpaper.jpg", so the existence check below only matters when two calls
            // share a millisecond.
            val fileName = "${System.currentTimeMillis()}_wallpaper.jpg"
            val file = File(cacheDir, fileName)

            // Видаляємо старий файл якщо існує
            if (file.exists()) {
                file.delete()
            }

            // Зберігаємо bitmap у файл
            val outputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.close()

            // Отримуємо Uri через FileProvider
            uri = FileProvider.getUriForFile(
                application,
                "${token}.fileprovider",
                file
            )

        } catch (e: IOException) {
            AppLogger.logWarning("WpManager saveBitmapToFile $e")
            e.printStackTrace()
        }

        // Null when writing the file threw an IOException.
        return uri
    }

    // type: 0 = home screen, 1 = lock screen, 2 = both
    suspend fun setWallpaper(context: Context?, bitmap: Bitmap?, type: Int): LoadState = withContext(Dispatchers.IO) {
        // Any exception from the wallpaper service is logged and turned into FAIL, so callers
        // check the returned state instead of catching.
        return@withContext try {
            // The overload that takes screen flags needs API 24; on older releases one plain call
            // sets the wallpaper, and type is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A type other than 0, 1 or 2 matches no branch, so nothing is set, yet SUCCESS is
                // still returned.
                when (type) {
                    0 -> {
                        // A null crop rectangle uses the whole bitmap, and true allows the system
                        // to back up the wallpaper.
                        wallpaperManager.setBitmap(
                            bitmap, null, true,
                            WallpaperManager.FLAG_SYSTEM
                        )
                    }
                    1-> {
                        wallpaperManager.setBitmap(
                            bitmap, null, true,
                            WallpaperManager.FLAG_LOCK
                        )
                    }
                    // Two separate calls, lock screen first; if the second throws, the lock screen
                    // has already changed and FAIL is returned.
                    2-> {
                        wallpaperManager.setBitmap(
                            bitmap, null, true,
                            WallpaperManager.FLAG_LOCK
                        )
                        wallpaperManager.setBitmap(
                            bitmap, null, true,
                            WallpaperManager.FLAG_SYSTEM
                        )
                    }
                }
            }
            else wallpaperManager.setBitmap(bitmap)

            LoadState.SUCCESS
        } catch (e: Exception) {
            AppLogger.logWarning("setWallpaper $e")
            LoadState.FAIL
        }
    }
    fun loadBitmap(context: Context, url: String, callback: (LoadState, Bitmap?) -> Unit) {

        // LOADING is reported synchronously, before the request starts; the target later reports
        // SUCCESS with the bitmap or FAIL with null.
        callback(LoadState.LOADING,null)

        val target: CustomTarget<Bitmap> = object : CustomTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(LoadState.SUCCESS,resource)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
            }
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback(LoadState.FAIL, null)
            }
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        }

        // Override plus centerCrop returns exactly screen-sized bitmaps: for example, a 4000x3000
        // image on a 1080x2400 screen is scaled to fill and then cropped to 1080x2400.
        Glide.with(context).asBitmap()
            .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .load(url)
            .into(target)

    }

    /**
     * The component names a fixed activity in the vendor theme manager; building the Intent does
     * not check that this package is installed.
     */
    fun createXiaomiIntent(imageUri: Uri?): Intent? {
        val XIAOMI_WP_CHOOSER = "miui.intent.action.START_WALLPAPER_DETAIL"

        val packageName = "com.android.thememanager"
        val className = "com.android.thememanager.activity.WallpaperDetailActivity"
        var intent: Intent? = null

        try {
            val componentName = ComponentName(packageName, className)

            intent = Intent(XIAOMI_WP_CHOOSER)
                .apply {
                    // Lets the target activity read the content URI from saveBitmapToUri without
                    // holding its own permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(imageUri, "image/*")
                    putExtra("mimeType", "image/*")
                    component = componentName
                }
        } catch (e: Exception) {
            AppLogger.logVerbose("WpManager setXiaomi $e")
            e.printStackTrace()
        }
        return intent
    }

}
