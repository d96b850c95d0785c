/*
 * Shares one Gson; toJson turns failures into null, while fromJson throws them.
 */
package app.json

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()
    @JvmStatic fun toJson(value: Any?): String? = runCatching { gson.toJson(value) }.getOrNull()
    @JvmStatic fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)
}
