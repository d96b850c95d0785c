/*
 * Persists four boolean flags and six long values in the process-wide default MMKV instance. Each
 * one is a property whose getter and setter read or write MMKV directly, with no cached copy. Each
 * getter and setter decodes its own key separately on every access, and keys that were never
 * written read back as false or 0L. A single store is created lazily through the companion object.
 */
package app.settings2

import com.tk.pws.StringCipher
import com.tencent.mmkv.MMKV
import com.tk.pws.StringDecoder

/**
 * 基于默认 MMKV 实例的设置存储，读写所用的键名在运行时解码。
 */
class SettingsStore private constructor() {
    /**
     * The constructor is private, so the only store is the one from instance, and every property
     * goes through this one handle.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    var isFlagA: Boolean
        get() = mmkv.decodeBool(StringCipher.decryptString(byteArrayOf(), 202), false)
        set(value) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 77), value) }

    var longA: Long
        get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 102), 0L)
        set(value) { mmkv.encode(StringCipher.decryptString(byteArrayOf(), 109), value) }

    var longB: Long
        get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 29), 0L)
        set(value) { mmkv.encode(StringCipher.decryptString(byteArrayOf(), 65), value) }

    var longC: Long
        get() = mmkv.decodeLong(StringCipher.decryptString(byteArrayOf(), 236), 0L)
        set(value) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 20), value) }

    var longD: Long
        get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 73), 0L)
        set(value) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 66), value) }

    var isFlagB: Boolean
        get() = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 180), false)
        set(value) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 227), value) }

    var longE: Long
        get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 152), 0L)
        set(value) { mmkv.encode(StringDecoder.decode(byteArrayOf(), 171), value) }

    var isFlagC: Boolean
        get() = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 153), false)
        set(value) { mmkv.encode(StringCipher.decryptString(byteArrayOf(), 64), value) }

    var longF: Long
        get() = mmkv.decodeLong(StringCipher.decryptString(byteArrayOf(), 94), 0L)
        set(value) { mmkv.encode(StringCipher.decryptString(byteArrayOf(), 75), value) }

    var isFlagD: Boolean
        get() = mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 172), false)
        set(value) { mmkv.encode(StringCipher.decryptString(byteArrayOf(), 223), value) }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to instance still
         * build just one SettingsStore.
         */
        private val instanceLazy = lazy { SettingsStore() }
        val instance: SettingsStore
            get() = instanceLazy.value
    }
}
