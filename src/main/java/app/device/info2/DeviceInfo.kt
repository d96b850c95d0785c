package app.device.info2

import android.os.Build
import android.text.TextUtils
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import java.lang.reflect.Method

data class DeviceInfo
@JvmOverloads
constructor(
    val manufacturer: String = Build.MANUFACTURER,
    val model: String = Build.MODEL,
    val brand: String = Build.BRAND,
    val release: String = Build.VERSION.RELEASE,
    val sdkVersion: String = Build.VERSION.SDK_INT.toString(),
    val hardware: String = "",
    val cpuAbi: String = "",
    val host: String = "",
    val device: String = Build.DEVICE,
    val product: String = Build.PRODUCT,
    val board: String = Build.BOARD,
    val bootloader: String = "",
    val buildId: String = Build.ID,
    val display: String,
    var serial: String = "",
    var uuid: String = "",
    var fingerprint: String = "",
    var rooted: Boolean = false,
    var buildTime: Long = Build.TIME,
    var sku: String = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SKU else StringDecoder.decode(byteArrayOf(), 252), // SDK_INT >= 31
    var codename: String = "",
    var debuggable: Boolean = false,
    var tags: String = "",
    var lastUpdateTime: Long = -1L,
    var buildType: String = "",
    var locked: Boolean = false,
    var carrier: String = "",
    var timezone: String = "",
    var language: String = "",
) {

    val osLabel: String
        get() = StringDecoder.decode(byteArrayOf(), 210) + release

    val buildProperty: String
        get() = getSystemProperty(decryptString(byteArrayOf(), 101), "")

    // Reads a property through reflection; falls back to defaultValue on failure or an empty result
    fun getSystemProperty(key: String, defaultValue: String): String {
        return try {
            val clazz = Class.forName(decryptString(byteArrayOf(), 64))
            val method: Method = clazz.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 190), String::class.java)
            method.invoke(clazz, key) as String
        } catch (th: Throwable) {
            th.printStackTrace()
            defaultValue
        }.let {
            if (TextUtils.isEmpty(it)) defaultValue else it
        }
    }

    fun isEmulator(): Boolean {
        var result = false
        try {
            val clazz = Class.forName(StringDecoder.decode(byteArrayOf(), 11))
            val field = clazz.getMethod(decryptString(byteArrayOf(), 138))
            val type = field.invoke(clazz)
            result =
                decryptString(byteArrayOf(), 179)
                    .equals(type.toString(), ignoreCase = true)
        } catch (e: Throwable) {
            // 空实现
        }
        return result
    }

    override fun toString(): String {
        return decryptString(byteArrayOf(), 128) +
            manufacturer +
            decryptString(byteArrayOf(), 81) +
            model +
            decryptString(byteArrayOf(), 29) +
            brand +
            StringDecoder.decode(byteArrayOf(), 220) +
            release +
            StringDecoder.decode(byteArrayOf(), 200) +
            sdkVersion +
            decryptString(byteArrayOf(), 176) +
            hardware +
            decryptString(byteArrayOf(), 251) +
            cpuAbi +
            StringDecoder.decode(byteArrayOf(), 194) +
            host +
            decryptString(byteArrayOf(), 2) +
            device +
            decryptString(byteArrayOf(), 34) +
            product +
            decryptString(byteArrayOf(), 85) +
            board +
            StringDecoder.decode(byteArrayOf(), 87) +
            bootloader +
            decryptString(byteArrayOf(), 222) +
            buildId +
            StringDecoder.decode(byteArrayOf(), 198) +
            display +
            decryptString(byteArrayOf(), 188) +
            serial +
            StringDecoder.decode(byteArrayOf(), 108) +
            uuid +
            decryptString(byteArrayOf(), 157) +
            fingerprint +
            decryptString(byteArrayOf(), 31) +
            rooted +
            StringDecoder.decode(byteArrayOf(), 153) +
            codename +
            StringDecoder.decode(byteArrayOf(), 164) +
            debuggable +
            decryptString(byteArrayOf(), 242) +
            tags +
            StringDecoder.decode(byteArrayOf(), 144) +
            lastUpdateTime +
            decryptString(byteArrayOf(), 105) +
            buildType +
            StringDecoder.decode(byteArrayOf(), 131) +
            locked +
            decryptString(byteArrayOf(), 221) +
            carrier +
            StringDecoder.decode(byteArrayOf(), 7) +
            timezone +
            decryptString(byteArrayOf(), 39) +
            language +
            StringDecoder.decode(byteArrayOf(), 39)
    }
}
