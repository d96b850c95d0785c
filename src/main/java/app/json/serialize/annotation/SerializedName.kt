/*
 * Gives Gson's SerializedName annotation this package's name for JSON field names.
 */
package app.json.serialize.annotation

typealias SerializedName = com.google.gson.annotations.SerializedName
