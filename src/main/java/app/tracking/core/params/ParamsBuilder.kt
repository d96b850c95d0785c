package app.tracking.core.params

import android.os.Build
import com.tk.pws.StringDecoder

/** The common parameters every analytics event carries (keys are hidden text). */
object ParamsBuilder {
    /** App package and version, OS level and device model; with [withDevice] also brand and maker. */
    @JvmStatic fun buildParams(withDevice: Boolean): Map<String, Any> {
        val app = app.context2.AppContextHolder.appContext
        val info = runCatching { app.packageManager.getPackageInfo(app.packageName, 0) }.getOrNull()
        val map = linkedMapOf<String, Any>(
            StringDecoder.decode(byteArrayOf(), 51) to app.packageName,
            StringDecoder.decode(byteArrayOf(), 52) to (info?.versionName ?: ""),
            StringDecoder.decode(byteArrayOf(), 53) to Build.VERSION.SDK_INT,
            StringDecoder.decode(byteArrayOf(), 54) to Build.MODEL,
        )
        if (withDevice) {
            map[StringDecoder.decode(byteArrayOf(), 55)] = Build.BRAND
            map[StringDecoder.decode(byteArrayOf(), 56)] = Build.MANUFACTURER
        }
        return map
    }
}
