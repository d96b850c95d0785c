package app.activity.lifecycle

import app.codec2.decryptString
import com.tencent.mmkv.MMKV
import com.tk.pws.StringDecoder

// 单例管理轻量偏好存储
class LaunchPrefs private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    var launchTime: Long
        get() {
            return mmkv.oOO0000O(decryptString(byteArrayOf(), 144), 0L)
        }
        set(value) {
            mmkv.oOO0o0o(StringDecoder.decode(byteArrayOf(), 172), value)
        }

    companion object {
        val instance: LaunchPrefs by lazy { LaunchPrefs() }
    }
}
