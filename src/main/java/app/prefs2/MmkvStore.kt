/*
 * Stores booleans, ints and strings in one MMKV instance opened in multi-process mode, behind the
 * Preferences interface. Each getter returns the caller's default when the key is absent.
 */
package app.prefs2

import app.codec2.decryptString
import com.tencent.mmkv.MMKV
import com.tk.pws.StringDecoder

/**
 * MMKV 实现（多进程模式）。
 */
class MmkvStore : Preferences {
    companion object {
        private val mmkvId = decryptString(byteArrayOf(), 224)
    }

    /**
     * Opened on first access, so MMKV must already be initialized by then, for example through
     * SafeMmkvStore.init.
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 17), MMKV.MULTI_PROCESS_MODE)
    }

    override fun getBoolean(key: String, default: Boolean): Boolean =
        mmkv.decodeBool(key, default)

    override fun getInt(key: String, default: Int): Int =
        mmkv.decodeInt(key, default)

    /**
     * decodeString may return null, so the default is applied again here.
     */
    override fun getString(key: String, default: String): String =
        mmkv.decodeString(key, default) ?: default

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }
}
