/*
 * Reads integer settings through an IntPreference loaded lazily at runtime.
 */
package app.binding.feature.preference

import app.provider.ClassLoaderHelper

// ✅ 通用配置存储
object ConfigStore {
    val preferences: IntPreference? by lazy {
        return@lazy ClassLoaderHelper.load(IntPreference::class.java)
    }
    fun getInt(key: String, default: Int): Int {
        // Returns the default when no implementation loads.
        return preferences?.getInt(key, default) ?: default
    }
}
