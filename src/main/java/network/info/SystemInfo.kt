/*
 * Provides small device helpers. It converts between UTC and local milliseconds using the default
 * zone, reads the raw zone offset and the zone name, checks a permission, and caches the app's
 * version pair after the first successful read.
 */
package network.info

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object SystemInfo {
    val instance: SystemInfo get() = this
    private var cachedVersionInfo: Pair<Int, String>? = null

    /**
     * Uses the raw offset, so daylight saving is ignored, and the conversion drops partial hours;
     * for example, a -5:30 zone gives -5.
     */
    fun getTimeZoneOffsetHours(): Int {
        val offset = GregorianCalendar().timeZone.rawOffset.toLong()
        val sign = if (offset < 0L) 1 else 0
        val hours = TimeUnit.HOURS.convert(Math.abs(offset), TimeUnit.MILLISECONDS).toInt()
        return if (sign != 0) -hours else hours
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED
    }

    /**
     * Adds the zone's offset at that instant and clamps negative results to 0. For example, UTC 0
     * in a zone at -1 hour gives -3,600,000, so the method returns 0.
     */
    fun toLocalTime(utcTimeMillis: Long): Long {
        val offset = TimeZone.getDefault().getOffset(utcTimeMillis).toLong()
        val localTime = utcTimeMillis + offset
        return if (localTime < 0L) 0L else localTime
    }

    /**
     * A failed lookup returns (0, "") without caching it, so the next call tries again. A null
     * versionName becomes "".
     */
    fun getAppVersion(context: Context): Pair<Int, String> {
        cachedVersionInfo?.let {
            return it
        }
        val info = runCatching {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            Pair(packageInfo.versionCode, packageInfo.versionName ?: "")
        }.getOrNull() ?: return Pair(0, "")
        cachedVersionInfo = info
        return info
    }

    fun getTimeZoneName(): String {
        // Style 0 is TimeZone.SHORT, and false asks for the standard-time name.
        return GregorianCalendar().timeZone.getDisplayName(false, 0)
    }

    fun toUtcTime(localTimeMillis: Long): Long {
        // Subtracts the default zone's offset and clamps negative results to 0.
        val offset = TimeZone.getDefault().getOffset(localTimeMillis).toLong()
        val utcTime = localTimeMillis - offset
        return if (utcTime < 0L) 0L else utcTime
    }
}
