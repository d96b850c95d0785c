/*
 * Serializes objects to JSON with Gson and returns null instead of throwing when serialization
 * fails.
 */
package app.storage.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonUtils {

    private var gson: Gson? = null

    fun getGson(): Gson {
        // A null field yields a default GsonBuilder instance.
        return gson ?: GsonBuilder().create()
    }

    fun toJson5(value: Any): String? {
        return try {
            getGson().toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
