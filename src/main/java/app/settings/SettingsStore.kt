/*
 * Persists display settings in the default MMKV store through one lazily created shared instance.
 * Each accessor reads or writes one value under a key decoded at call time, and reads fall back to
 * a fixed default.
 */
package app.settings

import com.tencent.mmkv.MMKV
import com.tk.pws.StringDecoder

class SettingsStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val lazyInstance: Lazy<SettingsStore> = lazy {
            SettingsStore()
        }

        fun getInstance(): SettingsStore {
            return lazyInstance.value
        }
    }

    /**
     * 尽量避免使用float
     */
    @Deprecated("尽量避免使用float", ReplaceWith("textScaleLevel"))
    fun setTextScale(scale: Float) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(),219), scale)
    }

    @Deprecated("尽量避免使用float", ReplaceWith("textScaleLevel"))
    fun getTextScale(): Float {
        // Falls back to 1.0 when the key holds no value.
        return mmkv.decodeFloat(StringDecoder.decode(byteArrayOf(),103), 1.0f)
    }

    fun setThemeMode(mode: Int) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(),51), mode)
    }

    fun getThemeMode(): Int {
        // Falls back to mode 0 when the key holds no value.
        return mmkv.decodeInt(StringDecoder.decode(byteArrayOf(),160), 0)
    }
}
