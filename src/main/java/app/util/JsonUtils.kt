package app.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtils {
    private val gson = Gson()
    /** The JSON array as a list of [type]; null when it is empty or not such an array. */
    @JvmStatic fun <T> parseList(json: String?, type: Class<T>): List<T>? = if (json.isNullOrEmpty()) null else runCatching {
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type)
    }.getOrNull()
}
