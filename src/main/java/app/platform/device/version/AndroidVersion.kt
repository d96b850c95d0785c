package app.platform.device.version

import android.os.Build

/** Whether the device runs at least the named Android version. */
object AndroidVersion {
    val isAndroid6: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    val isAndroid7: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    val isAndroid8: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    val isAndroid10: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
