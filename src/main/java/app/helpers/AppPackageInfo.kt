/*
 * Reads the version, label, icon and package name of an APK file on disk rather than an installed
 * app. Every path-based method starts from getArchivePackageInfo, which asks PackageManager to
 * parse the archive. getApplicationInfoFromPath then points the result's source dirs at that same
 * path, so label and icon lookups read resources from the file. When parsing yields nothing, the
 * path-based methods return an empty string or null instead of throwing.
 */
package app.helpers

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

object AppPackageInfo {
    /**
     * Returns the object itself, so callers can reach the same methods through either the object
     * name or instance.
     */
    val instance: AppPackageInfo get() = this
    fun getVersionName(context: Context, path: String): String {
        val packageInfo = getArchivePackageInfo(context, path) ?: return ""
        return packageInfo.versionName ?: ""
    }

    fun getIconFromPath(context: Context, path: String): Drawable? {
        val appInfo = getApplicationInfoFromPath(context, path) ?: return null
        // The ApplicationInfo here already has its source dirs set to the path, which the icon
        // lookup needs in order to load the archive's resources.
        return getAppIcon(context, appInfo)
    }

    fun getAppLabel(context: Context, applicationInfo: ApplicationInfo): String {
        val pm = context.packageManager
        return pm.getApplicationLabel(applicationInfo).toString()
    }

    fun getPackageName(context: Context, applicationInfo: ApplicationInfo): String {
        return applicationInfo.packageName ?: ""
    }

    fun getAppLabelFromPath(context: Context, path: String): String {
        val appInfo = getApplicationInfoFromPath(context, path) ?: return ""
        return getAppLabel(context, appInfo)
    }

    fun getPackageNameFromPath(context: Context, path: String): String {
        val appInfo = getApplicationInfoFromPath(context, path) ?: return ""
        return getPackageName(context, appInfo)
    }

    fun getAppIcon(context: Context, applicationInfo: ApplicationInfo): Drawable {
        return context.packageManager.getApplicationIcon(applicationInfo)
    }

    fun getApplicationInfoFromPath(context: Context, path: String): ApplicationInfo? {
        // Point the archive's ApplicationInfo at the file so label and icon can be loaded from it
        return try {
            val info = getArchivePackageInfo(context, path) ?: return null
            info.applicationInfo!!.sourceDir = path
            info.applicationInfo!!.publicSourceDir = path
            info.applicationInfo
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getArchivePackageInfo(context: Context, path: String): PackageInfo? {
        return try {
            val pm = context.packageManager
            // Returns null when the file cannot be parsed as a package; GET_ACTIVITIES also fills
            // in the archive's activities.
            pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
