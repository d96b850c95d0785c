/*
 * Wraps Gson serialization and parsing so that failures are printed and returned as null instead
 * of thrown. Each call builds a fresh Gson instance.
 */
package app.common.util

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    val instance: GsonUtils get() = this

    fun <T> fromJson4(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson<T>(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Takes a reflective Type, so generic targets such as lists keep their element type, which the
     * Class overload cannot express.
     */
    fun <T> fromJsonType(json: String, type: Type): T? {
        return try {
            Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJsonString(t: Any): String? = toJson3(t)

    fun toJson3(t: Any): String? {
        var jsonTxt: String? = null
        try {
            jsonTxt = Gson().toJson(t)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonTxt
    }
}
