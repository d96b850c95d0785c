/*
 * Static helpers for device state: the app's version from the package manager, cached after the
 * first success; the default time zone's name and whole-hour offset; shifts between UTC and local
 * epoch millis; and runtime permission checks.
 */
package app.device2

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DeviceInfo {
    // Only a successful lookup is cached; a failure yields (0, "") every time.
    fun getAppVersion(context: Context): Pair<Int, String?> = cachedAppVersion ?: try {
        context.packageManager.getPackageInfo(context.packageName, 0)
            .run { versionCode to versionName }.also { cachedAppVersion = it }
    } catch (e: Throwable) {
        0 to ""
    }


    fun getTimeZoneName(): String {
        // Short standard-time name (style 0 is TimeZone.SHORT) in the default locale, ignoring
        // daylight saving.
        return GregorianCalendar().timeZone.getDisplayName(false, 0)
    }

    fun getTimeZoneOffsetHours(): Int {
        val offsetInMillis = GregorianCalendar().timeZone.rawOffset.toLong()
        // rawOffset excludes daylight saving; converting the absolute value truncates, so +5:30
        // gives 5 and -3:30 gives -3.
        val offsetInHrs =
            TimeUnit.HOURS.convert(abs(offsetInMillis), TimeUnit.MILLISECONDS).toInt()
        return if (offsetInMillis < 0) -offsetInHrs else offsetInHrs
    }

    fun fromLocalTime(millis: Long): Long {
        val offset = TimeZone.getDefault().getOffset(millis)
        // The offset at that instant includes daylight saving; results below zero clamp to 0.
        val result = millis - offset
        return if (result < 0) 0 else result
    }

    fun toLocalTime(millis: Long): Long {
        val offset = TimeZone.getDefault().getOffset(millis)
        val result = millis + offset
        return if (result < 0) 0 else result
    }


    private var cachedAppVersion: Pair<Int, String?>? = null


    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
}
