/*
 * Presents the running device as a DeviceInfo. App identity comes from AppStarter, hardware and OS
 * fields from Build, the package name and screen size from the application held by
 * AppContextHolder, and language, country and timezone from the default Locale and TimeZone.
 */
package app.monitor.core.common

import android.os.Build
import app.core.model.DeviceInfo
import app.monitor.core.AppStarter
import app.ui.base6.AppContextHolder
import java.util.Locale
import java.util.TimeZone

/** The current user's device identity, as the monitor knows it. */
object UserInfoStore {
    /**
     * Each call returns a new object that stores nothing, and every getter reads its source again
     * when called. A later locale or timezone change therefore shows on the next read of the same
     * object.
     */
    fun currentUser(): DeviceInfo = object : DeviceInfo {
        override fun getDeviceId(): String = AppStarter.getDeviceId()
        override fun getOaid(): String = AppStarter.getOaidValue()
        override fun getVersion(): String = AppStarter.getAppVersion()
        override fun getAppKey(): String = AppStarter.getAppKey()
        override fun getChannel(): String = AppStarter.getChannel()
        override fun getBrand(): String = Build.BRAND
        override fun getModel(): String = Build.MODEL
        override fun getPackageName(): String = AppContextHolder.application.packageName
        override fun getManufacturer(): String = Build.MANUFACTURER
        override fun getOsVersion(): String = Build.VERSION.RELEASE
        // AppStarter hands on its app info's network type under this name
        override fun getNetworkType(): String = AppStarter.getSdkVersionCode().toString()
        // Nothing in the tree knows the device's address
        override fun getIpAddress(): String = ""
        // Width and height are raw pixels from the application's current display metrics, joined
        // by x, so a 1080 by 2340 screen gives "1080x2340".
        override fun getScreenSize(): String = AppContextHolder.application.resources.displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
        override fun getSdkVersion(): String = Build.VERSION.SDK_INT.toString()
        // Country below may be an empty string when the default locale carries no region.
        override fun getLanguage(): String = Locale.getDefault().language
        override fun getTimezone(): String = TimeZone.getDefault().id
        override fun getCountry(): String = Locale.getDefault().country
    }
}
