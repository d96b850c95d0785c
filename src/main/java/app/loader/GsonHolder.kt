/*
 * Lazily creates one Gson from ActivityTracker().call(), falling back to a default GsonBuilder
 * instance.
 */
package app.loader

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {

    private val gsonLazy = lazy {
        runCatching { ActivityTracker().call() }
            .getOrElse { GsonBuilder().create() }
    }

    val gson: Gson by gsonLazy
}
