/*
 * Wraps one lazily created Gson instance for turning objects into JSON and back. Any exception
 * thrown while parsing becomes a null result rather than being thrown.
 */
package app.haptics.feedback

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {
    private val gsonLazy = lazy { Gson() }
    val gson: Gson by gsonLazy

    /**
     * Reified T only gives the erased class, so generic targets need fromJsonAs with a Type.
     */
    inline fun <reified T> fromJson(json: String): T? = try {
        gson.fromJson(json, T::class.java)
    } catch (e: Exception) {
        null
    }

    val instance: JsonUtil get() = this

    fun toJson(obj: Any): String = gson.toJson(obj)

    fun toJson4(obj: Any): String = toJson(obj)

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJsonAs(json: String, type: Type): T? = try {
        gson.fromJson<T>(json, type)
    } catch (e: Exception) {
        null
    }
}
