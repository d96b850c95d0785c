package app.system.info.version

import android.os.Build

object AndroidVersion {
    /** The platform features the tracker uses exist from Android 5 (API 21). */
    @JvmStatic fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}
