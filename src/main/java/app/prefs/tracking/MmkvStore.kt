/*
 * Keeps one integer in the default MMKV instance behind a lazily created singleton, read with a
 * default of 0 when absent.
 */
package app.prefs.tracking

import com.tk.pws.StringDecoder as DecryptKt
import com.tencent.mmkv.MMKV
import com.tk.pws.StringDecoder

class MmkvStore private constructor() {

    companion object {
        val instance by lazy { MmkvStore() }
    }

    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Returns 0 until setStoredInt has written a value.
     */
    fun getStoredInt(): Int = mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), 127), 0)

    fun setStoredInt(value: Int) {
        mmkv.encode(DecryptKt.decryptString(byteArrayOf(), 155), value)
    }
}
