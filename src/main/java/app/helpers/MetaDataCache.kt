/*
 * Reads meta-data values from the app's own manifest and keeps their string form in a process-wide
 * map keyed by name. Only values that are found get cached. A missing key or a failed lookup
 * returns the default and queries PackageManager again on the next call.
 */
package app.helpers

import android.content.Context
import android.content.pm.PackageManager

object MetaDataCache {
    private val cache = HashMap<String, String>(8)

    private fun getCached(key: String): String? {return cache[key]}
    fun getMetaDataOrDefault(context: Context, key: String, default: String = ""): String {
        return getMetaData(context,key,default) ?: default
    }
    fun getMetaData(context: Context, key: String, default: String?): String? {
        val cachedVal = getCached(key)
        if (cachedVal != null) { return cachedVal }
        try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = ai.metaData
            val getChecker = bundle?.get(key) ?: return default
            // Non-string values come back as text, so an integer 5 is returned and cached as "5".
            val value = getChecker.toString()
            cache[key] = value
            return value
        } catch (e: Exception) {
            e.printStackTrace()
            return default
        }
    }
}
