/*
 * Gives Gson's SerializedName annotation this serialization package's name for fields.
 */
package app.json.serialization.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
