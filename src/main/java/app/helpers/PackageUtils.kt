/*
 * Wraps PackageManager lookups for installed apps, single packages and APK files, giving labels,
 * icons, enabled state and version data. Name-based methods fetch a PackageInfo with
 * getPackageInfo and hand it to the PackageInfo-based helpers, so both paths share one extraction
 * step. Failures are caught and returned as null, false, an empty string or 0L instead of being
 * thrown.
 */
package app.helpers

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object PackageUtils {
    val instance: PackageUtils get() = this
    /**
     * Skips entries without applicationInfo, this app unless includeSelf is set, and FLAG_SYSTEM
     * apps unless includeSystem is set. With both defaults, only non-system apps other than this
     * one remain.
     */
    fun getInstalledPackages(context: Context, includeSelf: Boolean = false, includeSystem: Boolean = false): List<PackageInfo> {
        val packages = mutableListOf<PackageInfo>()
        val packageManager = context.packageManager
        for (pkg in packageManager.getInstalledPackages(0)) {
            val info = pkg?.applicationInfo ?: continue
            if (!includeSelf && pkg.packageName == context.packageName) continue
            // FLAG_SYSTEM is bit 1, so any flags value with that bit set gives a nonzero AND.
            if (!includeSystem && (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0) continue
            packages.add(pkg)
        }
        return packages
    }

    fun getAppIcon(context: Context, info: PackageInfo): Drawable? = try {
        // Requires applicationInfo to be non-null; only NameNotFoundException is turned into null
        // here.
        info.applicationInfo!!.loadIcon(context.packageManager)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun isPackageEnabled(context: Context, packageName: String): Boolean = try {
        // Any failure, including an unknown name, yields false, so a missing app looks the same as
        // a disabled one.
        context.packageManager.getApplicationInfo(packageName, 0).enabled
    } catch (e: Exception) {
        false
    }

    fun getAppIconByName(context: Context, packageName: String): Drawable? = try {
        getAppIcon(context, context.packageManager.getPackageInfo(packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }


    fun getArchiveInfo(context: Context, path: String): PackageInfo? {
        // A missing file returns null before PackageManager is asked to parse it.
        if (!FileUtils.isExistingFileAt(path)) return null
        try {
            val packageManager = context.packageManager ?: return null
            // An unparsable APK gives null, and a thrown exception is printed and then also ends
            // in null.
            return packageManager.getPackageArchiveInfo(path, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getCurrentAppName(context: Context): CharSequence = getAppName(context, context.packageName)

    fun getAppName(context: Context, packageName: String): CharSequence =
            try {
                getAppLabel(context, context.packageManager.getPackageInfo(packageName, 0))
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }

    fun getAppLabel(context: Context, info: PackageInfo): CharSequence =
            try {
                info.applicationInfo!!.loadLabel(context.packageManager)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }

    fun getCurrentVersionCode(context: Context): Long = getPackageVersionCode(context, context.packageName)

    fun getCurrentVersionName(context: Context): String = getPackageVersionName(context, context.packageName)


    fun getPackageVersionName(context: Context, packageName: String): String {
        var result: String
        result = try {
            getVersionName(context, context.packageManager.getPackageInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        return result
    }

    /**
     * An unknown name gives 0L, which callers cannot tell apart from a real version code of 0.
     */
    fun getPackageVersionCode(context: Context, packageName: String): Long {
        var result: Long
        result = try {
            getVersionCodeFromInfo(context, context.packageManager.getPackageInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0L
        }
        return result
    }

    /**
     * From API 28 this reads longVersionCode, which holds versionCodeMajor in its upper 32 bits.
     * Earlier versions widen the int, so versionCode 42 becomes 42L.
     */
    fun getVersionCodeFromInfo(context: Context, info: PackageInfo): Long = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()

    fun getVersionName(context: Context, info: PackageInfo): String = info.versionName ?: ""
}
