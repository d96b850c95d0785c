/*
 * Keeps the first-launch timestamp in the default MMKV store behind a lazily created singleton.
 */
package app.activity.lifecycle

import app.codec2.decryptString
import com.tencent.mmkv.MMKV
import com.tk.pws.StringDecoder

// 单例管理轻量偏好存储
class LaunchPrefs private constructor() {
    /**
     * The !! throws on null, so MMKV must be initialized before first use.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    var launchTime: Long
        get() {
            return mmkv.decodeLong(decryptString(byteArrayOf(), 144), 0L)
        }
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 172), value)
        }

    companion object {
        val instance: LaunchPrefs by lazy { LaunchPrefs() }
    }
}
