/*
 * Parses JSON into a given class with Gson, returning null instead of throwing on malformed input.
 */
package app.binding.core.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonUtils {
    private var gson: Gson? = null

    fun <T> fromJson(json: String, cls:Class<T>): T? {
        try {
            val gson = getGson()
            return gson.fromJson(json, cls)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the cached gson when set, otherwise builds a default instance.
     */
    fun getGson(): Gson{
        val cache = gson
        if (cache != null) return cache
        val builder = GsonBuilder()
        return builder.create()
    }
}
