/*
 * Loads this application's own launcher icon through PackageManager and returns null if the lookup
 * throws.
 */
package app.scan.apps

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.ui.base6.AppHolder

object AppIconLoader {

    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadOwnIcon(): Drawable? {
        return try {
            val pm: PackageManager = AppHolder.instance.application.packageManager
            val appInfo = pm.getApplicationInfo(AppHolder.instance.application.packageName, 0)
            appInfo.loadIcon(pm)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
