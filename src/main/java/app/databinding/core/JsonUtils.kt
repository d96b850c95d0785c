/*
 * Holds a single Gson, created on first use, and an extension that serializes any object with it.
 */
package app.databinding.core

import com.google.gson.Gson

object JsonUtils {
    private val gsonLazy = lazy { Gson() }

    val gson: Gson
        get() = gsonLazy.value

    fun Any.toJson6(): String {
        return gson.toJson(this)
    }
}
