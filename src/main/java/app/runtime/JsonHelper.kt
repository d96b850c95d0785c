/*
 * Wraps Gson so that serialization and parsing failures print a stack trace and return null
 * instead of throwing. Every call goes through getGson, which uses the instance given to setGson
 * or else a default one.
 */
package app.runtime

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object JsonHelper {
    private var gson: Gson? = null
    fun toJson9(o: Any): String? {
        try {
            return getGson().toJson(o)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun <T> fromJson9(s: String, c: Class<T>): T? {
        try {
            return getGson().fromJson(s, c)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun <T> fromJsonType(s: String, type: Type): T? {
        try {
            return getGson().fromJson(s, type)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun setGson(newGson: Gson) {
        gson = newGson
    }

    fun getGson(): Gson {
        // Nothing is cached here. Until setGson is called, each call builds a new default Gson.
        return gson ?: GsonBuilder().create()
    }

}
