package app.data.fetch

import android.os.Build

/** The device facts the requests send, read once when the SDK modules start. */
object DeviceInfo {
    var brand = ""
        private set
    var model = ""
        private set

    @JvmStatic
    fun init() {
        brand = Build.BRAND.orEmpty()
        model = Build.MODEL.orEmpty()
    }
}
