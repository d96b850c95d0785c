/*
 * Converts between JSON text and objects, creating a new Gson for each call. Most variants print
 * any exception and return null instead of throwing.
 */
package app.res

import com.google.gson.Gson

import java.lang.reflect.Type

object JsonUtils {
    fun <T> fromJson(s: String, c: Class<T>): T? {
        return try {
            Gson().fromJson(s, c)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike the other parses, any Gson exception reaches the caller here.
     */
    fun <T> fromJson3(s: String, c: Class<T>): T = Gson().fromJson(s, c)

    /**
     * Taking a Type lets callers parse generic types such as lists.
     */
    fun <T> fromJson(s: String, type: Type): T? {
        return try {
            Gson().fromJson(s, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(o: Any): String? {
        return try {
            Gson().toJson(o)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
