/*
 * Gives Gson's SerializedName annotation this package's name for model fields.
 */
package app.lib.gson.annotations

typealias SerializedName = com.google.gson.annotations.SerializedName
