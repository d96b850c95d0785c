/*
 * Wraps Gson reading and writing so that any exception is printed and turned into a null result
 * instead of reaching the caller; a new Gson instance is built on each call, so calls share no
 * state.
 */
package app.helpers

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonHelper {

    fun <T> fromJson(src: String, clazz: Class<T>): T? {
        return try {
            val gson = Gson()
            gson.fromJson(src, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Takes a reflection Type so generic targets such as parameterized lists can be read; T is
     * taken from the caller's expected type without a check.
     */
    fun <T> fromJsonType(src: String, type: Type): T? {
        return try {
            val gson = Gson()
            gson.fromJson(src, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(src: Any): String? {
        return try {
            val gson = Gson()
            gson.toJson(src)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
