package app.device

import android.os.Build
import app.device.info2.DeviceInfo

/** The vendor ROM's build property: present only on the vendor's devices, and then used as the system name. */
class DeviceProps private constructor(private val info: DeviceInfo) {
    fun isBrandMatch(): Boolean = !readFallbackProperty().isNullOrEmpty()

    fun readFallbackProperty(): String? = info.buildProperty

    companion object {
        @JvmStatic
        val instance: DeviceProps by lazy { DeviceProps(DeviceInfo(display = Build.DISPLAY)) }
    }
}
