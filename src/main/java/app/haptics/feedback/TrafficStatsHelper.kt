/*
 * Reads network figures for the device and its apps. These are the installed apps holding the
 * internet permission, the active network's type, per-uid and total byte counts from TrafficStats,
 * and whether usage-stats access is granted. It also builds an intent to open the usage-access
 * settings screen. Methods that take no Context use the application context from AppContextHolder.
 */
package app.haptics.feedback

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.Process
import android.provider.Settings
import android.text.format.Formatter
import app.core.loader.AppContextHolder
import app.data.model.LauncherItem

/** Per-app and total network traffic, read from [TrafficStats]. */
object TrafficStatsHelper {

    /** Installed apps that hold the internet permission, one item per uid ([LauncherItem.slot]). */
    fun getCachedApps(): List<LauncherItem> {
        // Apps are kept by uid, and distinctBy keeps the first app of each, since apps sharing a
        // uid share its traffic counts.
        val pm = AppContextHolder.context.packageManager
        return pm.getInstalledApplications(0)
            .filter { pm.checkPermission(Manifest.permission.INTERNET, it.packageName) == PackageManager.PERMISSION_GRANTED }
            .distinctBy { it.uid }
            .map { LauncherItem(pm.getApplicationLabel(it).toString(), pm.getApplicationIcon(it), it.uid) }
    }

    fun getNetworkTypeName(): String {
        val cm = AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns an empty string when no network is active and activeNetworkInfo is null.
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.typeName.orEmpty()
    }

    /** Received and sent bytes of a uid, as the system reports them (negative when unsupported). */
    fun getUidTrafficUnchecked(uid: Int): LongArray =
        longArrayOf(TrafficStats.getUidRxBytes(uid), TrafficStats.getUidTxBytes(uid))

    fun getTotalRxBytes(): Long = TrafficStats.getTotalRxBytes()

    fun getTotalTxBytes(): Long = TrafficStats.getTotalTxBytes()

    fun hasUsageAccess(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // Only MODE_ALLOWED counts; MODE_DEFAULT and every other mode read as no access.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun createUsageAccessIntent(): Intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)

    /**
     * Units and number format follow the application context's locale.
     */
    fun formatBytes(bytes: Long): String = Formatter.formatFileSize(AppContextHolder.context, bytes)
}
