/*
 * Forwards every Preferences call to one MmkvStore and exposes a process-wide instance together
 * with an MMKV init entry point. Call init with a Context before the first read or write, because
 * the delegate opens MMKV when it is first used.
 */
package app.prefs2

import android.content.Context
import app.codec2.decryptString
import com.tencent.mmkv.MMKV

/**
 * 委托给 MmkvStore 的实现，提供全局单例与 MMKV 初始化入口
 */

class SafeMmkvStore : Preferences {
    /**
     * Deferring construction keeps MMKV from being opened until a value is actually read or
     * written.
     */
    private val storeLazy = lazy {
        MmkvStore()
    }

    private val delegate: Preferences
        get() = storeLazy.value

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return delegate.getBoolean(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return delegate.getInt(key, defValue)
    }

    override fun getString(key: String, defValue: String): String {
        return delegate.getString(key, defValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        delegate.putBoolean(key, value)
    }

    override fun putInt(key: String, value: Int) {
        delegate.putInt(key, value)
    }

    override fun putString(key: String, value: String) {
        delegate.putString(key, value)
    }
    companion object AppServices {
        private val storeTag = decryptString(byteArrayOf(), 160)

        private val instanceLazy = lazy { SafeMmkvStore() }

        val instance: SafeMmkvStore
            get() = instanceLazy.value
        /**
         * Returns the same object as instance, and JvmStatic lets Java callers reach it without
         * going through the companion.
         */
        @JvmStatic
        val sharedInstance: SafeMmkvStore
            get() = instance

        @JvmStatic
        fun init(context: Context) {
            val rootDir = MMKV.getRootDir()
            // Initializes only when MMKV reports no root directory, so repeated calls do nothing
            // once initialization has succeeded.
            if (rootDir.isNullOrEmpty()) {
                MMKV.initialize(context)
            }
        }
    }
}
