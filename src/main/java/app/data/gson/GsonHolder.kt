/*
 * Supplies one Gson instance, built with default settings when it is first requested.
 */
package app.data.gson

import app.config4.ConfigSource.GsonProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonHolder : GsonProvider {
    private val gsonLazy: Lazy<Gson> = lazy { GsonBuilder().create() }
    override fun getGson(): Gson = gsonLazy.value
}
