/*
 * Supplies one shared Gson with default settings, built on first use.
 */
package app.storage.kv

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {
  val gson: Gson by lazy {
    val builder = GsonBuilder()
    builder.create()
  }
}
