/*
 * Reads application meta-data values from the package manager and memoizes found values in a map,
 * so later lookups skip the package manager.
 */
package app.binding.core.util

import android.content.pm.PackageManager
import app.storage.base.app.holder.ApplicationHolder
import java.util.HashMap

/**
 * 读取AndroidManifest.xml 中 meta-data值
 */
object MetaDataReader {
    val cache = HashMap<String, String>(8)

    fun getCached(key: String): String? {
        return cache[key]
    }

    fun getMetaData(key:String, def: String=""): String {
        val application = ApplicationHolder.getApplication()
        // Only found values are cached; a missing key or a lookup failure returns def each time
        // without caching.
        return getCached(key)?:try {
            val info = application.packageManager
                .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)

            val pair = info.metaData?.get(key)?.toString()
            if (pair != null) {
                cache[key] = pair
                return pair
            }
            def
        } catch (e: Exception) {
            e.printStackTrace()
            def
        }
    }
}
