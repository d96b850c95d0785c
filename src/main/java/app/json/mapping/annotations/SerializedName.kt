/*
 * Gives Gson's SerializedName annotation this mapping package's name for model fields.
 */
package app.json.mapping.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
