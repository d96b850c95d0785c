package app.wallpaper.status.info

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import app.analytics.session.AppSession
import app.wallpaper.status.control.StatusController
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit

/** The usage figures that the log's common parameters carry. */
object StatusStats {
    fun launchCount(): Int = AppSession.launchCount()

    /** The days on which the app was started, as [StatusController] counts them. */
    fun activeDays(): Int = MMKV.defaultMMKV().decodeInt(StatusController.KEY_ACTIVE_DAYS, 0)

    /** Whole days since the package was first installed. */
    fun installDays(): Long {
        val context = app.ui.base6.AppContextHolder.application
        val installed = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            return 0L
        }
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installed)
    }

    fun versionCode(context: Context): Long = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }
}
